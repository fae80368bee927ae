/*
 * Gives every subclass activity two ready objects once onCreate has run: a Retrofit client for
 * RequestInterface, bound to Config.serverUrl() and converting JSON with Gson, and a loading
 * dialog built from a custom layout. Subclasses must call super.onCreate before they use either
 * field.
 */
package com.bellatra.lrapp.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.personalCenter.RequestInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the online-help screens: the chat service of the app's server and a shared loading
 * dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected RequestInterface request;
    public Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new client is built for each activity instance, not shared between screens.
        request = new Retrofit.Builder()
                .baseUrl(Config.serverUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RequestInterface.class);
        // The dialog is only built here and never shown; subclasses show and dismiss it, and
        // outside touches don't close it.
        mProgressDialog = new Dialog(this, R.style.loading_dialog);
        mProgressDialog.setContentView(R.layout.custom_progress_dilog_layout);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }
}
