// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from the app's callers:
// only the members the app calls, with the library's signatures.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for runtime permissions. Names already granted are answered at once; the others go to the
 * system request through a headless fragment, and their answers follow when the user has replied.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given, then completes. Subscribe on the main
     * thread; the answers arrive there.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Permission[] results = new Permission[permissions.length];
                List<String> missing = new ArrayList<>();
                for (int i = 0; i < permissions.length; i++) {
                    // Unlike RxPermissions, which also answers at once with a denied Permission
                    // for any name revoked by device policy without asking the user, this stub
                    // checks only whether a name is granted and sends every other name to the
                    // system request.
                    if (isGranted(permissions[i])) {
                        results[i] = new Permission(permissions[i], true, false);
                    } else if (!missing.contains(permissions[i])) {
                        missing.add(permissions[i]);
                    }
                }
                if (missing.isEmpty()) {
                    emitAll(emitter, results);
                    return;
                }
                fragment().request(missing.toArray(new String[0]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(String[] names, int[] grantResults) {
                        for (int i = 0; i < permissions.length; i++) {
                            if (results[i] != null) {
                                continue;
                            }
                            boolean granted = false;
                            for (int j = 0; j < names.length; j++) {
                                if (names[j].equals(permissions[i])) {
                                    granted = j < grantResults.length
                                            && grantResults[j] == PackageManager.PERMISSION_GRANTED;
                                }
                            }
                            results[i] = new Permission(permissions[i], granted,
                                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]));
                        }
                        emitAll(emitter, results);
                    }
                });
            }
        });
    }

    private static void emitAll(ObservableEmitter<Permission> emitter, Permission[] results) {
        for (Permission permission : results) {
            if (emitter.isDisposed()) {
                return;
            }
            emitter.onNext(permission);
        }
        emitter.onComplete();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
