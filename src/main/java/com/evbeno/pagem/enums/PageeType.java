/*
 * Lists the kinds of pagee, each with a label and the activity class to launch for viewing it.
 */
package com.evbeno.pagem.enums;

import com.evbeno.pagem.activities.ViewBusinessActivity;
import com.evbeno.pagem.activities.ViewGroupActivity;
import com.evbeno.pagem.activities.ViewPageeActivity;

public enum PageeType {
    Individual("Individual", ViewPageeActivity.class),
    Group("Group", ViewGroupActivity.class),
    Business("Business", ViewBusinessActivity.class);

    private String displayName;
    public final Class activityToLaunch;

    PageeType(String displayName, Class activityToLaunch) {
        this.displayName = displayName;
        this.activityToLaunch = activityToLaunch;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
