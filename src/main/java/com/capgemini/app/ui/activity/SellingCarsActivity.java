/*
 * Shows the activity_selling_cars layout when created and holds no other state or behaviour.
 */
package com.capgemini.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellatra.lrapp.R;

public class SellingCarsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_cars);
    }
}
