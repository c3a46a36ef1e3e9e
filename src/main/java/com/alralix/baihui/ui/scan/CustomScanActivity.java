/*
 * Connects a CaptureManager to the layout's DecoratedBarcodeView and forwards each lifecycle,
 * state-saving and permission callback to it. The manager is built in stepViews, and capture stays
 * null until then, so the forwarding callbacks below depend on stepViews having run before them.
 */
package com.alralix.baihui.ui.scan;

import android.os.Bundle;

import butterknife.BindView;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.base.ParentActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * QR capture screen started by IntentIntegrator.setCaptureActivity. CaptureManager reads the
 * integrator's options (prompt, orientation) from the intent and returns the scan result to the
 * caller, which parses it with IntentIntegrator.parseActivityResult.
 */
public class CustomScanActivity extends ParentActivity {

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView barcodeScannerView;

    private CaptureManager capture;
    /**
     * The bundle from beforeShow is kept here because stepViews receives no bundle, yet
     * initializeFromIntent needs it to restore the manager's state after the activity is
     * recreated.
     */
    private Bundle savedInstanceState;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_custom_scan;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // decode sets the view to read a single barcode and pass it to the manager's result
        // handling.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview follows the activity: the manager resumes it here and pauses it in
        // onPause.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
