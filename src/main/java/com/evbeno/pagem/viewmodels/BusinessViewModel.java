/*
 * Backs the detail screen for one business directory entry. loadBusiness fetches the business by
 * the entry's id and publishes the parsed BusinessBean. removeBusinessPagee removes the entry and
 * then points nextActivity at the directory. showInviteDialog publishes a confirmation dialog
 * whose Confirm action sends an invite and then reloads the business. The invite path reads the
 * last loaded BusinessBean, so loadBusiness must have succeeded before showInviteDialog is called.
 */
package com.evbeno.pagem.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbeno.pagem.activities.DirectoryActivity;
import com.evbeno.pagem.beans.BusinessBean;
import com.evbeno.pagem.beans.BusinessMemberBean;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.network.requests.BusinessAPI;

public class BusinessViewModel extends BaseViewModel {
	private MutableLiveData<BusinessBean> businessBean = new MutableLiveData<>();
	private MutableLiveData<GenericDialogFragment> dialog = new MutableLiveData<>();

	private final BusinessAPI businessAPI;
	private final PageeDirectoryEntryBean entry;

	public BusinessViewModel(PageeDirectoryEntryBean entry, BusinessAPI businessAPI) {
		this.businessAPI = businessAPI;
		this.entry = entry;
	}

	public void loadBusiness() {
		businessAPI.viewBusiness(entry.getId(), onSuccess(body -> {
			// Each reload replaces the whole bean, and observers then redraw from the new value.
			BusinessBean bean = objectMapper.readerFor(BusinessBean.class).readValue(body);
			businessBean.setValue(bean);
		}));
	}

	public void removeBusinessPagee() {
		businessAPI.removePagee(entry.getId(), onSuccess(body -> nextActivity.setValue(DirectoryActivity.class)));
	}

	public void showInviteDialog(int position) {
		BusinessMemberBean inviteableMember = getInviteableMemberAtPosition(position);
		// A stale position (the list has reloaded since) opens no dialog.
		if (inviteableMember == null) return;
		GenericDialogFragment confirmInvitationDialog = new GenericDialogFragment();
		confirmInvitationDialog.setTitle("Invite " + inviteableMember.getName() + "?");
		confirmInvitationDialog.setMessage("Business pagees don't count toward your licenses.");
		confirmInvitationDialog.setPositiveButton("Confirm", () -> invite(inviteableMember));
		confirmInvitationDialog.setNegativeButton("Cancel", null);
		// The dialog is only published here; the observing screen decides when and how it is
		// shown.
		dialog.setValue(confirmInvitationDialog);
	}

	private void invite(BusinessMemberBean member) {
		// Pairs the member's pagee id with the loaded business's pagee id. After a success the
		// business is reloaded, so the inviteable list reflects the new invite.
		businessAPI.invite(member.getPageeId(), businessBean.getValue().getPageeId(),
				onSuccess(body -> loadBusiness()));
	}

	private BusinessMemberBean getInviteableMemberAtPosition(int position) {
		// Any position outside 0 to size minus 1 gives null. For example, position 3 with three
		// inviteable members is out of range.
		if (positionIsOutOfRange(position)) {
			return null;
		}
		return businessBean.getValue().getInviteableMembers().get(position);
	}

	private boolean positionIsOutOfRange(int position) {
		if (position < 0) {
			return true;
		} else {
			// Reads the loaded bean, so a bean with a non-null inviteable-members list must be
			// present.
			return position >= businessBean.getValue().getInviteableMembers().size();
		}
	}

	public LiveData<BusinessBean> getBusinessBean() {
		return businessBean;
	}

	public LiveData<GenericDialogFragment> getDialog() {
		return dialog;
	}
}
