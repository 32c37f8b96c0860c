package com.evbeno.pagem.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NavUtils;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeno.pagem.R;
import com.evbeno.pagem.adapters.GroupEntryRecyclerViewAdapter;
import com.evbeno.pagem.addPageeToGroup.AddPageeToGroupActivity;
import com.evbeno.pagem.beans.GroupViewBean;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.databinding.ActivityViewGroupBinding;
import com.evbeno.pagem.enums.GroupPageType;
import com.evbeno.pagem.factories.ViewGroupViewModelFactory;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.network.requests.GroupRepository;
import com.evbeno.pagem.viewmodels.ViewGroupViewModel;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * The page that displays group information such as name, group Id, and
 * a list of group members currently assigned to the group.
 *
 * Group owners can add new members, modify the group's priority list by dragging
 * list entries, and change the group name.
 */
@AndroidEntryPoint
public class ViewGroupActivity extends Hilt_ViewGroupActivity implements GroupEntryRecyclerViewAdapter.GrabberDragListener, GroupEntryRecyclerViewAdapter.DeleteButtonListener {

    /**
     * Request code sent with the add-pagee launch, so a result coming back can be matched to that
     * screen.
     */
    private static final int ADD_PAGEE_TO_GROUP_RESULT = 100;



    /**
     * Hilt fills this during super.onCreate(). The field must not be private, because
     * ViewGroupActivity_MembersInjector assigns it directly.
     */
    @Inject
    GroupRepository groupRepository;

    private ActivityViewGroupBinding binding;
    private ViewGroupViewModel viewModel;
    private GroupEntryRecyclerViewAdapter groupEntryAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set only in onCreateOptionsMenu and null before that. When a non-owner refresh comes first,
     * onCreateOptionsMenu clears the menu instead of removeGroupOwnerOptions.
     */
    private Menu menu;


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Must run first: Hilt injects groupRepository here, and the ViewModel factory below needs
        // it.
        super.onCreate(savedInstanceState);
        binding = ActivityViewGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // Set up the ViewModel with injected factory, which includes all group information.
        PageeDirectoryEntryBean pageeDirectoryEntryBean = (PageeDirectoryEntryBean) intent.getSerializableExtra("pageeDirectoryEntryBean");
        // ViewModelProvider keeps the same ViewModel across configuration changes. The factory,
        // and the bean from the intent, are used only when no ViewModel exists yet.
        viewModel = new ViewModelProvider(this,
                new ViewGroupViewModelFactory(pageeDirectoryEntryBean, groupRepository))
                .get(ViewGroupViewModel.class);


        // Observers are registered here, but data is fetched in onResume.
        displayBackButtonInTitleBar(R.string.view_group);
        createViewModelObservers();
        attachViewModelToLoadingState(viewModel);

        // The adapter is created after the observer is registered, but before any value arrives.
        // LiveData delivers only once the activity is started, so refreshView always finds a
        // non-null adapter.
        setupRecyclerView();
        binding.groupPageTypeInformation.setOnClickListener(view -> showPageTypeInformationDialog());
        // The shared pagee-information panel has an email row, which a group has no value for.
        binding.pageeInformation.emailRow.setVisibility(View.GONE);
    }


    /**
     * Watches ViewModel getGroupViewBean(), which is refreshed every
     * time viewModel.downloadGroupData() is executed.
     */
    private void createViewModelObservers() {
        // Bound to this activity's lifecycle. After a rotation, the last loaded value is delivered
        // again without a new download.
        viewModel.getGroupViewBean().observe(this, this::refreshView);
    }


    /**
     * Set up the RecyclerView for the data adapter, layout manager
     * attach a touch-helper to handle entry dragging.
     */
    private void setupRecyclerView() {
        // Row changes never resize the RecyclerView itself, so it can skip re-measuring on
        // updates.
        binding.groupEntryRecyclerView.setHasFixedSize(true);
        binding.groupEntryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setRecyclerViewAdapter();
        attachItemTouchHelperToRecyclerView();
    }


    /**
     * Create a new GroupEntryRecyclerViewAdapter.
     * Attach it to the onscreen RecyclerView.
     */
    private void setRecyclerViewAdapter() {
        // This activity serves as both the grabber-drag listener and the delete-button listener.
        groupEntryAdapter = new GroupEntryRecyclerViewAdapter(this, this);
        binding.groupEntryRecyclerView.setAdapter(groupEntryAdapter);
    }


    /**
     * Attach an ItemTouchHelper to the RecyclerView.
     * This allows list entries to be dragged to reorder the group's priorities.
     */
    private void attachItemTouchHelperToRecyclerView() {
        // callback is a field initializer, so it is already built when onCreate reaches this
        // point.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.groupEntryRecyclerView);
    }


    /**
     * These constructor directions are not used, because getMovementFlags below allows only UP and
     * DOWN. A swipe flag of 0 turns swiping off.
     */
    private final ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {

        // start keeps the first source position of a drag, with -1 meaning none recorded yet. stop
        // keeps the latest target position.
        int start = -1;
        int stop = -1;

        /**
         * Swiping is disabled.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }


        // Called once per row crossed. Dragging A to the end of [A,B,C] runs 0→1, giving [B,A,C],
        // and then 1→2, giving [B,C,A]. Returning true tells ItemTouchHelper the move was applied.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {

            // Required by the ItemTouchHelper to perform the swap action on the RecyclerView
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            if (start == -1) {
                start = fromPosition;
            }
            stop = toPosition;
            Timber.d("onMove: " + start +  " / " + stop);

            // Move the item in the list and notify the adapter to finish
            final List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans = groupEntryAdapter.getPageeDirectoryEntryBeans();
            PageeDirectoryEntryBean entryBean = pageeDirectoryEntryBeans.remove(fromPosition);
            pageeDirectoryEntryBeans.add(toPosition, entryBean);
            groupEntryAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }


        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts only through requestDrag, when the grabber view is touched.
            return false;
        }


        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Disable swipe actions (its default)
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }


        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper passes a null holder only for the idle state, so viewHolder is
            // non-null inside this branch.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(getResources().getColor(R.color.colorGrey, null));
            }
        }


        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Runs when the user releases a row, even if it never moved. The priorities below are
            // therefore sent after every drag.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

            // Set new update priority in ViewModel
            final List<PageeDirectoryEntryBean> pageeDirectoryEntryBeans = groupEntryAdapter.getPageeDirectoryEntryBeans();
            // The index is the priority rank. For example, ids [7,3,9] put member 7 first and
            // member 9 last. The whole order is sent, not just the moved entry.
            Long[] updatedPriorityArray = new Long[pageeDirectoryEntryBeans.size()];
            int i = 0;
            while (i < pageeDirectoryEntryBeans.size()) {
                updatedPriorityArray[i] = pageeDirectoryEntryBeans.get(i).getId();
                i++;
            }
            viewModel.updatePriorities(updatedPriorityArray);
        }
    };


    /**
     * Update the display according to the ViewModel's GroupViewBean by setting
     * values on the Pagee Information panel. Also set click listeners to be used
     * later.
     *
     * @param groupViewBean The data for a single group.
     */
    private void refreshView(GroupViewBean groupViewBean) {
        // Runs on every emission, so listeners and visibility are re-applied each time.
        binding.pageeInformation.name.setText(groupViewBean.getGroupName());
        binding.pageeInformation.apiId.setText(groupViewBean.getApiId().toString());
        binding.groupProvidedByTextview.setText(groupViewBean.getProvidedByDisplayString());
        // On the first refresh no change listener is attached yet, so check() sends nothing to the
        // ViewModel. Later refreshes run with the previous listener still attached.
        checkPageTypeRadioButtonAndSetTextView(groupViewBean.getDefaultGroupPageType());
        binding.defaultGroupPageLayout.setOnCheckedChangeListener(this::updateGroupPageTypeOnButtonPress);

        // Update the adapter's dataset
        groupEntryAdapter.setOwner(groupViewBean.isOwner());
        groupEntryAdapter.setCurrentUserAccountId(groupViewBean.getCurrentUserAccountId());
        // Replaces the adapter's rows with the members from this emission.
        groupEntryAdapter.syncDataset(groupViewBean.getGroupMemberDirectoryEntries());

        if (groupViewBean.isOwner()) {
            // The lambda captures this emission's bean and is replaced on each refresh.
            binding.addMemberToGroupButton.setOnClickListener(view -> addMemberToGroup(groupViewBean));
        } else {
            removeGroupOwnerOptions();
        }
    }


    /**
     * Activates the radio button for the current group page type and set the
     * current pagee page type TextView.
     * @param pageType the default page type of this group.
     */
    private void checkPageTypeRadioButtonAndSetTextView(GroupPageType pageType) {
        binding.defaultGroupPageLayout.check(pageType.radioButtonId);
        binding.pageeInformation.pageType.setText(pageType.displayName);
    }


    /**
     * Hide group owner functions (add member, page type, and context menu)
     * for group members.
     */
    private void removeGroupOwnerOptions() {
        binding.addMemberToGroupButton.setVisibility(View.GONE);
        binding.defaultGroupPageTitle.setVisibility(View.GONE);
        binding.defaultGroupPageLayout.setVisibility(View.GONE);
        // Removes the rename and delete items, which are meant only for the owner.
        if (menu != null) menu.clear();
    }


    /** Displays a dialog with group page type information. */
    private void showPageTypeInformationDialog() {
        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setTitle("Page Type Information");
        // FROM_HTML_MODE_LEGACY renders <u> as underline and <br> as a line break.
        Spannable spannable = new SpannableString(Html.fromHtml("<u>Hunting Pages</u>" +
                        "<br>" +
                        "Group members are paged in order of priority until one member acknowledges." +
                        "<br>" +
                        "<br>" +
                        "<u>Broadcast Pages</u>" +
                        "<br>" +
                        "All group members are paged at the same time.",
                Html.FROM_HTML_MODE_LEGACY));
        dialog.setSpannableMessage(spannable);
        // A null action means the button only dismisses the dialog.
        dialog.setNeutralButton(getString(R.string.okay_button), null);
        dialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Fires when the page type radio buttons are applied. Passes the
     * group page type of the selected button to the ViewModel.
     *
     * @param radioGroup the radio group that changed
     * @param checkedId  The ID for the new radio button selected
     */
    public void updateGroupPageTypeOnButtonPress(RadioGroup radioGroup, int checkedId) {
        // RadioGroup reports -1 as the checked id when the selection is cleared.
        GroupPageType pageType = GroupPageType.getTypeFromId(checkedId);
        viewModel.updateGroupPageType(pageType);
    }


    /**
     * Goes to the add pagee to group activity if options exist, otherwise offers
     * a dialog explaining no more pagees can be added.
     * @param groupViewBean contains data to suggest Pagees can be added to this group
     */
    private void addMemberToGroup(GroupViewBean groupViewBean){
        // With no pagees left to offer, a dialog is shown instead of an empty picker.
        if(groupViewBean.getAvailablePageeDirectoryEntries().isEmpty()){
            showNoMorePageesToAddDialog();
        } else {
            launchAddPageesToGroupActivity(groupViewBean);
        }
    }

    
    /**
     * Displays a dialog saying the current user doesn't have any Pagees
     * to add to the group.
     */
    private void showNoMorePageesToAddDialog() {
        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setTitle("No More Pagees To Add");
        dialog.setMessage("All pagees you have are in this group. Invite more people to add to this group. \n\nTo add provided pagees, have your provider create the group.");
        dialog.setPositiveButton("Close", null);
        dialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Switch to the Add Pagee to Group activity, passing in the current group.
     *
     * @param groupViewBean the current group data model.
     */
    private void launchAddPageesToGroupActivity(GroupViewBean groupViewBean) {
        Intent addTeamPagerIntent = new Intent(getApplicationContext(), AddPageeToGroupActivity.class);
        addTeamPagerIntent.putExtra("groupViewBean", groupViewBean);
        startActivityForResult(addTeamPagerIntent, ADD_PAGEE_TO_GROUP_RESULT);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so that populate or refresh code can hide items later.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_group_edit, menu);
        GroupViewBean groupViewBean = viewModel.getGroupViewBean().getValue();
        if (groupViewBean != null && !groupViewBean.isOwner()) {
            menu.clear();
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_group_name_menu_item:
                showNameChangeDialog();
                return true;
            case R.id.delete_group_menu_item:
                String message = "Are you sure you want to delete this group?";
                // Deletion runs only after the user confirms.
                areYouSure(message, () -> viewModel.deleteGroup(), null);
                return true;
            case android.R.id.home:
                // Without a declared parent, Up acts like Back. Otherwise the parent is brought up
                // in the same task.
                if (getParentActivityIntent() == null) {
                    onBackPressed();
                } else {
                    NavUtils.navigateUpFromSameTask(this);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Displays a dialog containing an edit text and some buttons.
     * The edit text is populated with the old name.
     * If the user presses Save on the dialog, the new name is passed to the ViewModel.
     */
    private void showNameChangeDialog() {
        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setTitle(getString(R.string.edit_group_dialog_title));
        // Reads the latest loaded group, so the LiveData must already hold a value here.
        dialog.setInputActiveWithDefault(viewModel.getGroupViewBean().getValue().getGroupName(), getString(R.string.edit_group_dialog_hint));
        dialog.setPositiveButton(getString(R.string.save_button), () -> {
            String name = dialog.getDialogInput().getText().toString();
            viewModel.saveGroupName(name);
        });
        dialog.setNeutralButton(getString(R.string.cancel_button), null);
        dialog.show(getSupportFragmentManager(), null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including after returning from AddPageeToGroupActivity, so
        // newly added members appear.
        viewModel.downloadGroupData();
    }


    /**
     * The view holder can give this activity information
     * when the grabber view is directly touched. Since long press
     * dragging is disabled here, we simply pass the viewholder
     * to the ItemTouchHelper so it knows where to start the drag from.
     *
     * @param viewHolder that contains information from this tap
     */
    @Override
    public void requestDrag(GroupEntryRecyclerViewAdapter.GroupEntryViewHolder viewHolder) {
        // startDrag works even though long-press dragging is disabled.
        itemTouchHelper.startDrag(viewHolder);
    }


    /**
     * Remove a Pagee from the group, given its pageeGroupDirectoryEntryBean.
     *
     * @param pageeGroupDirectoryEntryBean the entry data model to delete
     */
    @Override
    public void onDeleteClick(PageeDirectoryEntryBean pageeGroupDirectoryEntryBean) {
        // The ViewModel builds the confirmation text for this specific entry.
        String message = viewModel.getDeleteMessage(pageeGroupDirectoryEntryBean, getApplicationContext());
        areYouSure(message, () -> viewModel.removePageeFromGroup(pageeGroupDirectoryEntryBean), null);
    }
}
