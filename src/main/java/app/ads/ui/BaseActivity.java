/*
 * Base class for the app's activities. onCreate sets up the window, creates the keyboard popup,
 * registers the network receiver and the storage-permission launcher, and then runs the init hooks
 * in a fixed order unless a subclass defers them. Results of startActivityForResult reach
 * callbacks kept in a list keyed by request code. Storage-permission outcomes go to whichever
 * PermissionCallback was set last. Two cached loading dialogs are shown and dismissed by mode. On
 * each resume the keyboard popup is re-anchored and shown, and on each pause it is dismissed.
 */
package app.ads.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import app.livedata.AdHost;
import app.livedata.PermissionDialog;
import app.livedata.KeyboardPopup;
import app.livedata.KeyboardShowRunnable;

import com.dradatro.player.R;
import com.dradatro.player.modules.networkconnectivity.NetworkChangeReceiver;

import app.ui.extensions.ToastDuration;
import app.ui.extensions.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements AdHost {

    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Holds the (requestCode, onSuccess, onCancel) triples waiting for onActivityResult.
     * ListFactory builds the ArrayList the first time getPendingResults reads it.
     */
    public final Lazy pendingResults = LazyKt.lazy(ListFactory.INSTANCE);

    /**
     * Language code of the system locale. It is captured in onCreate and refreshed in onResume
     * when it differs.
     */
    public String currentLanguage = "";

    /** Initialize contentView. Often `setContentView(getLayoutId())` but can be overridden if needed */
    public void initContentView() {
        setContentView(getLayoutId());
    }

    /** Initialize views */
    public void init() {}

    /** Initialize views, after init() */
    public void initView() {}

    /** Initialize listeners */
    public void initListeners() {}

    /** Initialize data */
    public void initData() {}

    /** Return resource id of layout */
    public abstract int getLayoutId();

    /** Whether to skip init(), initData() and initListeners() in onCreate */
    public boolean isInitDeferred() {
        // Subclasses return true to run the hooks themselves. onCreate then skips initView as well
        // as the three hooks listed above.
        return false;
    }

    /**
     * Each mode owns one dialog, built on first use and reused afterwards. The first call builds
     * and shows it; later calls only show it again if it is hidden. Repeated calls therefore never
     * stack dialogs.
     */
    public final void showLoading(LoadingMode mode) {
        switch (mode) {
            case PROGRESS_AND_TEXT:
                if (loadingDialog == null) {

                    // Built from dialog_loading_2 and cached in loadingDialog. The dim flag is
                    // cleared and the background made transparent, so only the layout's own
                    // content appears over the activity.
                    loadingDialog = new AlertDialog.Builder(BaseActivity.this).setView(R.layout.dialog_loading_2).create();
                    Window window = loadingDialog.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    // requestWindowFeature has to stay before show, because window features can't
                    // be requested once the dialog's content is installed.
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (loadingDialog.getWindow() != null) {
                        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // Non-cancelable, so a back press or an outside tap can't close it; only
                    // dismissLoading does.
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                } else if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                break;
            case ONLY_PROGRESS:
                if (progressDialog == null) {

                    // Same setup as the other mode, but from dialog_loading and cached in
                    // progressDialog. The two modes therefore use separate dialogs that can be
                    // visible at the same time.
                    progressDialog = new AlertDialog.Builder(BaseActivity.this).setView(R.layout.dialog_loading).create();
                    Window window = progressDialog.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                    progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (progressDialog.getWindow() != null) {
                        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses without clearing the field, so the next showLoading for the same mode shows the
     * cached dialog again. A mode that was never shown is a no-op.
     */
    public final void dismissLoading(LoadingMode mode) {
        switch (mode) {
            case PROGRESS_AND_TEXT:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
            case ONLY_PROGRESS:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Relies on mAskCheckPermissionStorage, which is registered in onCreate; calling this earlier
     * dereferences a null launcher. The outcome arrives in the callback registered there.
     */
    public final void requestStoragePermission() {
        mAskCheckPermissionStorage.launch(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    /**
     * Receives the result of the next storage-permission request. Each checkStoragePermission call
     * replaces it, so only the latest caller is notified.
     */
    public PermissionCallback permissionCallback;
    /**
     * Installs a callback for this request and then launches it. Granted runs onGranted. Denied
     * and permanently denied both hand getAdManager().showWithCallback an action that opens this
     * app's details page in system settings.
     */
    public final void checkStoragePermission(Function0<Unit> onGranted) {
        permissionCallback = new PermissionCallback() {
            @Override
            public void onGranted() {

                onGranted.invoke();
            }

            @Override public void onPermanentlyDenied() {

                getAdManager().showWithCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        Context context =BaseActivity.this;
                        if(context!=null) {

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package Uri points the settings screen at this app's own entry.
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                        return Unit.INSTANCE;
                    }
                });

            }

            @Override public void onDenied() {

                getAdManager().showWithCallback(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        Context context =BaseActivity.this;
                        if(context!=null) {

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                        return Unit.INSTANCE;
                    }
                });

            }

        } ;

        requestStoragePermission();
    }

    /** Generic typed launch for result */
    public void launchForResult(
            Intent intent,
            int requestCode,
            Function2<? super Integer, ? super Intent,Unit> onSuccess,
            Function1<? super Integer,Unit> onCancel
    ) {
        // requestCode is the only key that ties the later result back to the triple stored below.
        startActivityForResult(intent, requestCode);
        // if no cancel callback provided, use empty
        Function1<? super Integer,Unit> cancelCb = onCancel != null ? onCancel : IgnoreIntCallback.INSTANCE;
        // Without onSuccess nothing is recorded, so neither callback runs for this request, even
        // when an onCancel was supplied.
        if (onSuccess != null) {
            getPendingResults().add(
                    new Triple(requestCode, onSuccess, cancelCb)
            );
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every pending triple with a matching code is invoked and removed, not only the first.
        // With entries for codes 1, 2, 1 and a result for code 1, the third entry fires and then
        // the first, leaving only code 2. RESULT_OK calls onSuccess with the data; any other
        // result code calls the cancel callback with just the request code.
        if (resultCode == RESULT_OK) {
            // iterate backwards to safely remove
            for (int i = getPendingResults().size() - 1; i >= 0; i--) {
                if(getPendingResults().get(i).getFirst()==requestCode)
                {
                    getPendingResults().get(i).getSecond().invoke(requestCode,data);
                    // Removal comes after the invoke. A callback that adds a new entry appends it
                    // past index i, so this pass doesn't visit it.
                    getPendingResults().remove(i);
                }

            }
        } else {
            for (int i = getPendingResults().size() - 1; i >= 0; i--) {
                if(getPendingResults().get(i).getFirst()==requestCode)
                {
                    getPendingResults().get(i).getThird().invoke(requestCode);
                    getPendingResults().remove(i);
                }

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before initContentView installs the layout, because requesting a window feature
        // after setContentView throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The popup gets a DialogListenerDispatcher, which forwards its height changes to
        // connectivityListeners.
        anchoredPopup = new KeyboardPopup(this);
        anchoredPopup.listeners.add(new DialogListenerDispatcher(this));

        currentLanguage = getCurrentLocale().getLanguage();
        initContentView();

        // Listens for connectivity and Wi-Fi state broadcasts. The registration is undone in
        // onDestroy.
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(networkReceiver, connectivityFilter);

        // registerForActivityResult must be called before the activity is started, which is why
        // this stays in onCreate. requestStoragePermission depends on the launcher assigned here.
        mAskCheckPermissionStorage =
                registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                // Finds the first permission reported as not granted. An empty
                                // result map therefore counts as granted.
                                Map.Entry<String, Boolean> deniedEntry = null;
                                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                                    if (Intrinsics.areEqual(entry.getValue(), Boolean.FALSE)) {
                                        deniedEntry = entry;
                                        break;
                                    }
                                }
                                boolean permissionDenied = null != deniedEntry;
                                if (permissionDenied)
                                {
                                    // no rationale is offered for a permission denied for good
                                    boolean showRationale = true;
                                    String[] permissions = {
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    };
                                    // onDenied requires that both permissions allow a rationale. A
                                    // false for either one selects onPermanentlyDenied instead.
                                    for (String permission : permissions) {
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, permission)) {
                                            showRationale = false;
                                            break;
                                        }
                                    }
                                    if (showRationale)
                                    {
                                        // Each branch skips notification when no callback has been
                                        // set.
                                        if(permissionCallback!=null)
                                            permissionCallback.onDenied();
                                    }
                                    else {

                                        if(permissionCallback!=null)
                                            permissionCallback.onPermanentlyDenied();
                                    }
                                }
                                else {

                                    if(permissionCallback!=null)
                                        permissionCallback.onGranted();
                                }
                            }
                        });

        // The hooks run in the order init, initView, initData, initListeners. By then the content
        // view exists and the permission launcher is registered, so the hooks can look up views of
        // the layout.
        if (!isInitDeferred()) {
            init();
            initView();
            initData();
            initListeners();
        }
    }

    /**
     * Outcome of a storage-permission request, chosen in the launcher callback from the result map
     * and the rationale check.
     */
    public interface PermissionCallback {

        void onGranted();

        void onPermanentlyDenied();

        void onDenied();
    }

    public final void showToast(int messageResId) {
        ToastUtils.Companion.showResToast(this, messageResId, ToastDuration.SHORT);
    }

    public final void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ToastUtils.Companion.showToast(this, message, ToastDuration.SHORT);
    }


    /** Loading modes */
    public enum LoadingMode {
        ONLY_PROGRESS,
        PROGRESS_AND_TEXT
    }

    @Override
    public void onResume() {

        super.onResume();

        // Each resume re-anchors the popup to the current content view and posts the show step.
        // The show step then runs later on the UI thread, not inside onResume.
        if (anchoredPopup != null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            View contentView = anchoredPopup.activity.findViewById(android.R.id.content);
            anchoredPopup.anchorView = contentView;
            if (contentView != null) {
                contentView.post(new KeyboardShowRunnable(anchoredPopup));
            }
        }

        // Only the stored language is refreshed here; nothing else reacts to the change.
        final Locale appliedLocale = getCurrentLocale();
        if (!Intrinsics.areEqual(appliedLocale.getLanguage(), currentLanguage)) {
            currentLanguage = appliedLocale.getLanguage();
        }
    }
    @Override
    public void onPause() {

        super.onPause();

        // Undoes the show from onResume. The popup's global layout listener is removed and the
        // popup dismissed, so no listener stays attached while the activity is paused.
        if (anchoredPopup != null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            anchoredPopup.resizeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(anchoredPopup.layoutListener);
            anchoredPopup.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Both cached dialogs are dismissed before the activity goes away, so neither stays
        // attached to a destroyed window.
        dismissLoading(LoadingMode.PROGRESS_AND_TEXT);
        dismissLoading(LoadingMode.ONLY_PROGRESS);
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate.
        this.unregisterReceiver(networkReceiver);
    }

    /**
     * Reads the system-wide configuration, not this activity's resources, so it reports the device
     * locale. On API 24 and later that is the first entry of the locale list.
     */
    public final Locale getCurrentLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * The PermissionDialog is built with this activity on the first getAdManager call and reused
     * for every later permission outcome.
     */
    public final Lazy adManager = LazyKt.lazy(() -> new PermissionDialog(this));

    /**
     * Created in onCreate; onResume and onPause null-check it before use.
     */
    public KeyboardPopup anchoredPopup;

    public AlertDialog loadingDialog;
    public final PermissionDialog getAdManager() {

        return (PermissionDialog) adManager.getValue();
    }

    /**
     * Functions that DialogListenerDispatcher calls with a dialog id whenever the popup's height
     * changes.
     */
    public ArrayList<Function1<Integer, Unit>> connectivityListeners = new ArrayList();

    public IntentFilter connectivityFilter = new IntentFilter();
    public NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

    /**
     * Assigned in onCreate and null until then.
     */
    public ActivityResultLauncher<String[]> mAskCheckPermissionStorage;



    public AlertDialog progressDialog;

    /**
     * Unchecked cast of the lazily built list. Entries are added by launchForResult and removed by
     * onActivityResult.
     */
    public final ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>,Function1<Integer, Unit>>> getPendingResults() {
        return (ArrayList<Triple<Integer, Function2<Integer, Intent, Unit>, Function1<Integer, Unit>>>) pendingResults.getValue();
    }

    @Override
    public Context getContext() {
        // Supplies the activity itself as the Context that AdHost requires.
        return this;
    }

}
