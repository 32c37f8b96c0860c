/*
 * Shared behaviour for the app's activities: coloured popup messages and a full-screen loading
 * overlay placed over the content root, toast text, navigation helpers, a confirmation dialog, and
 * up/back handling. attachViewModelToLoadingState connects a BaseViewModel's LiveData streams to
 * these helpers, so a subclass calls it once in onCreate. The popup and the overlay are each held
 * in a field, and adding a new one first removes the previous, so at most one of each is shown.
 */
package com.evbeno.pagem.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.evbeno.pagem.R;
import com.evbeno.pagem.fragments.DialogClickListener;
import com.evbeno.pagem.fragments.GenericDialogFragment;
import com.evbeno.pagem.viewmodels.BaseViewModel;
import com.evbeno.pagem.views.PopupView;

/**
 * BaseActivity for the Pagem app. Put app generic functionality common across every Activity here.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the last popup added, so the next message replaces it instead of stacking on top.
     */
    private PopupView popupView;
    /**
     * Null whenever no overlay is shown; removeDisplayedLoadingOverlay resets it.
     */
    private ViewGroup loadingOverlay = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showMessage(String message) {
        this.displayNewPopupView(message, R.color.colorGreenAccent);
    }

    public void showError(String message) {
        this.displayNewPopupView(message, R.color.design_default_color_error);
    }


    /**
     * Adds the popup to android.R.id.content, the root that holds the activity's layout; elevation
     * 10 draws it above siblings with lower elevation.
     */
    private void displayNewPopupView(String message, int color) {
        ViewGroup parent = this.getBaseViewGroup();
        if (popupView != null) { parent.removeView(popupView); }
        popupView = new PopupView(getApplicationContext());
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        popupView.setMessageAndColor(message, color);
        popupView.setElevation(10F);
        parent.addView(popupView);
    }

    private ViewGroup getBaseViewGroup() {
        return findViewById(android.R.id.content);
    }

    public void showLoadingCircle(boolean active) {
        if (active) { displayLoadingOverlay(); } else { removeDisplayedLoadingOverlay(); }
    }

    private void displayLoadingOverlay() {
        ViewGroup parent = getBaseViewGroup();
        // Removes any existing overlay first, so repeated true values from isLoading never stack
        // overlays.
        removeDisplayedLoadingOverlay();
        // Inflated with the parent for layout params but with attachToRoot false, so it is added
        // explicitly below after its params are replaced.
        loadingOverlay = (ViewGroup) getLayoutInflater().inflate(
                R.layout.loading_overlay, parent, false);
        // An empty click listener makes the overlay consume taps, blocking touches to the views
        // beneath it while loading.
        trapOverlayClicks();
        loadingOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadingOverlay);
    }

    protected void showToastText(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void attachViewModelToLoadingState(BaseViewModel viewModel) {
        viewModel.getIsLoading().observe(this, this::showLoadingCircle);
        viewModel.getSuccessMessage().observe(this, this::showMessage);
        viewModel.getErrorMessage().observe(this, this::showError);
        viewModel.getToastText().observe(this, this::showToastText);
        // nextActivity starts the new class on top of this one, while nextActivityWithDestroy also
        // finishes this activity so it leaves the back stack.
        viewModel.getNextActivity().observe(this, this::goToClass);
        viewModel.getNextActivityWithDestroy().observe(this, this::goToClassAndDestroyCurrentActivity);
    }

    private void goToClassAndDestroyCurrentActivity(Class activityClass) {
        goToClass(activityClass);
        finish();
    }

    private void removeDisplayedLoadingOverlay() {
        if (loadingOverlay == null) { return; }
        // Removes the overlay through its actual parent, which also covers an overlay that is
        // already detached (parent null).
        ViewGroup parent = (ViewGroup)loadingOverlay.getParent();
        if (parent != null) { parent.removeView(loadingOverlay); }
        loadingOverlay = null;
    }

    private void trapOverlayClicks() {
        loadingOverlay.setOnClickListener(view -> {});
    }

    public void hideActionAndSupportActionBar() {
        if (getActionBar() != null) { getActionBar().hide(); }
        if (getSupportActionBar() != null) { getSupportActionBar().hide(); }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home/up button is handled here; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // With no declared parent activity, up behaves like back, including its slide animation;
        // otherwise it navigates up within this task.
        if (getParentActivityIntent() == null) {
            onBackPressed();
        } else {
            NavUtils.navigateUpFromSameTask(this);
        }
        return true;
    }

    protected void displayBackButtonInTitleBar(int titleRid) {
        // Needs the activity to have a support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResourceString(titleRid));
    }

    protected String getResourceString(int resourceId) {
        return getResources().getString(resourceId);
    }

    public void goToClass(Class newClass) {
        goToIntent(new Intent(this, newClass));
    }

    public void goToIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * overridePendingTransition is called right after startActivity so the given animations apply
     * to this transition.
     */
    public void goToIntentWithAnimation(Intent intent, int enterAnim, int exitAnim) {
        startActivity(intent);
        overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * Both listeners are passed through as given, YES as the positive button and CANCEL as the
     * neutral one.
     */
    public void areYouSure(String message, DialogClickListener yesListener,
                           DialogClickListener cancelListener) {
        GenericDialogFragment dialog = new GenericDialogFragment();
        dialog.setTitle("Confirmation");
        dialog.setMessage(message);
        dialog.setPositiveButton("YES", yesListener);
        dialog.setNeutralButton("CANCEL", cancelListener);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, giving back navigation a reverse slide.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
