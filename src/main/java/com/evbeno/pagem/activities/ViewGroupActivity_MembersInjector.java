/*
 * Fills the injected GroupRepository field of a ViewGroupActivity. create wraps a Provider in a
 * new injector. Each injectMembers call takes one repository from that provider and passes it to
 * the static injectGroupRepository, which assigns the field directly.
 */
package com.evbeno.pagem.activities;

import com.evbeno.pagem.network.requests.GroupRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewGroupActivity_MembersInjector implements MembersInjector<ViewGroupActivity> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  public ViewGroupActivity_MembersInjector(Provider<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<ViewGroupActivity> create(
      Provider<GroupRepository> groupRepositoryProvider) {
    return new ViewGroupActivity_MembersInjector(groupRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewGroupActivity instance) {
    // The provider is asked here rather than in the constructor, so each injected activity gets
    // whatever the provider returns at injection time.
    injectGroupRepository(instance, groupRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evbeno.pagem.activities.ViewGroupActivity.groupRepository")
  public static void injectGroupRepository(ViewGroupActivity instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }
}
