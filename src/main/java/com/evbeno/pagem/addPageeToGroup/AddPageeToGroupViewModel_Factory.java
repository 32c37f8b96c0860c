/*
 * Builds AddPageeToGroupViewModel instances for Dagger. get() pulls a GroupRepository from the
 * held provider on each call and passes it to newInstance, so every call yields a new view model.
 * create() only wraps a provider, while newInstance() builds directly from a repository the caller
 * already has.
 */
package com.evbeno.pagem.addPageeToGroup;

import com.evbeno.pagem.network.requests.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPageeToGroupViewModel_Factory implements Factory<AddPageeToGroupViewModel> {
  // The repository is resolved at each get(), not when the factory is built.
  private final Provider<GroupRepository> repositoryProvider;

  public AddPageeToGroupViewModel_Factory(Provider<GroupRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPageeToGroupViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPageeToGroupViewModel_Factory create(
      Provider<GroupRepository> repositoryProvider) {
    return new AddPageeToGroupViewModel_Factory(repositoryProvider);
  }

  public static AddPageeToGroupViewModel newInstance(GroupRepository repository) {
    return new AddPageeToGroupViewModel(repository);
  }
}
