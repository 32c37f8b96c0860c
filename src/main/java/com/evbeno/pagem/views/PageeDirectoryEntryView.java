/*
 * Shows one directory entry (a group, a business or an individual) with an image, an optional
 * shared-with badge, a name and a page button. populateView stores the entry and sets the visuals
 * from it. It first resets the image tint and the page-button tint, so those tints from a previous
 * entry do not linger. The EntryType enum pairs each kind with its image and badge, and a null
 * badge hides the badge view. Callers reach the page button, name view and badge through getters,
 * and getEntry returns the last entry shown.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evbeno.pagem.R;
import com.evbeno.pagem.beans.PageeDirectoryEntryBean;
import com.evbeno.pagem.databinding.PageeDirectoryEntryViewBinding;

public class PageeDirectoryEntryView extends RelativeLayout {
    private PageeDirectoryEntryViewBinding binding;
    private PageeDirectoryEntryBean entry;

    public PageeDirectoryEntryView(Context context) {
        super(context);
        // The binding is inflated with no parent, so its root has to be attached explicitly by
        // addView.
        binding = PageeDirectoryEntryViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    public void populateView(PageeDirectoryEntryBean pageeDirectoryEntryBean) {
        entry = pageeDirectoryEntryBean;
        tintPersonImage();
        // Passing null clears any tint; only the business branch sets a tint again.
        setPageButtonTint(null);

        // The checks run in the order group, business, individual; an entry that matches none
        // keeps the previous image and badge.
        if (pageeDirectoryEntryBean.isAGroup()) {
            if (youOwnThisGroup())
                setEntryImageAndSharedWithIcon(EntryType.OWNED_GROUP);
            else
                setEntryImageAndSharedWithIcon(EntryType.UNOWNED_GROUP);
        } else if (pageeDirectoryEntryBean.isABusiness()) {
            setEntryImageAndSharedWithIcon(EntryType.BUSINESS);
            setPageButtonTint(R.color.colorGrey);
        } else if (pageeDirectoryEntryBean.isAnIndividual()) {
            // An individual with a provider account name gets the business badge; otherwise it
            // gets no badge.
            if (pageeDirectoryEntryBean.getProviderAccountName() != null) {
                setEntryImageAndSharedWithIcon(EntryType.PROVIDED_INDIVIDUAL);
            } else {
                setEntryImageAndSharedWithIcon(EntryType.INDIVIDUAL);
            }
        }

        binding.pageeNameTextview.setText(pageeDirectoryEntryBean.getPageeName());
    }

    private boolean youOwnThisGroup() {
        // Ownership is read as edit permission on the entry. An owned group shows no badge, while
        // any other group shows the link badge.
        return entry.isPermissionToEdit();
    }

    private void setEntryImageAndSharedWithIcon(EntryType entryType) {
        binding.entryImage.setImageResource(entryType.imageResource);
        setSharedWithYouIcon(entryType.sharedWithIcon);
    }

    public ImageView getPageButton() {
        return binding.sendPageIcon;
    }

    private void tintPersonImage() {
        // The image is tinted green accent when the entry is the user's own and white for every
        // other entry.
        int colorResource = entry.getIsSelf() ? R.color.colorGreenAccent : R.color.colorWhite;
        binding.entryImage.setColorFilter(ContextCompat.getColor(getContext(), colorResource));
    }

    private void setSharedWithYouIcon(Integer iconResourceId) {
        if (iconResourceId == null) {
            binding.sharedWithYouIcon.setVisibility(GONE);
            return;
        }

        binding.sharedWithYouIcon.setVisibility(VISIBLE);
        binding.sharedWithYouIcon.setImageResource(iconResourceId);
    }

    private void setPageButtonTint(Integer colorResource) {
        if (colorResource == null) {
            binding.sendPageIcon.setImageTintList(null);
            return;
        }

        binding.sendPageIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(colorResource, null)));
    }

    public TextView getPageeNameLayout() {
        return binding.pageeNameTextview;
    }

    public ImageView getSharedWithIcon() {
        return binding.sharedWithYouIcon;
    }

    public PageeDirectoryEntryBean getEntry() {
        return entry;
    }

    public void setName(String name) {
        binding.pageeNameTextview.setText(name);
    }

    public enum EntryType {
        OWNED_GROUP(R.drawable.ic_people_black_24dp, null),
        UNOWNED_GROUP(R.drawable.ic_people_outline_black_24dp, R.drawable.ic_link_black_24dp),
        INDIVIDUAL(R.drawable.ic_person_white_24dp, null),
        PROVIDED_INDIVIDUAL(R.drawable.ic_person_white_24dp, R.drawable.ic_business_black_24dp),
        BUSINESS(R.drawable.ic_business_black_24dp, null);

        public final int imageResource;
        public final Integer sharedWithIcon;

        EntryType(int imageResource, Integer sharedWithIcon) {
            this.imageResource = imageResource;
            this.sharedWithIcon = sharedWithIcon;
        }
    }
}
