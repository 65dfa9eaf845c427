/*
 * Base for screens that report to analytics: each onCreate turns on automatic activity tracking on
 * the application's shared Tracker, which is created on first use.
 */
package com.syvalio.workout.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.syvalio.workout.FitnessApplication;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enable automatic activity tracking
        FitnessApplication.getInstance().getTracker().enableAutoActivityTracking(true);
    }
}
