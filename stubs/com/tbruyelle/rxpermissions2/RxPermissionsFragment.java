// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from the app's callers:
// the headless fragment through which the requests go.
package com.tbruyelle.rxpermissions2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends permission requests to the system and hands each answer to its callback. A request made
 * before the fragment is attached is sent from onCreate.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(String[] names, int[] grantResults);
    }

    private final List<String[]> pendingNames = new ArrayList<>();
    private final List<Callback> pendingCallbacks = new ArrayList<>();
    private final List<Callback> sent = new ArrayList<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] names, Callback callback) {
        if (isAdded()) {
            send(names, callback);
        } else {
            pendingNames.add(names);
            pendingCallbacks.add(callback);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int i = 0; i < pendingNames.size(); i++) {
            send(pendingNames.get(i), pendingCallbacks.get(i));
        }
        pendingNames.clear();
        pendingCallbacks.clear();
    }

    private void send(String[] names, Callback callback) {
        sent.add(callback);
        // The request code is the callback's index; the low 16 bits are free for fragments.
        requestPermissions(names, sent.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode < 0 || requestCode >= sent.size() || sent.get(requestCode) == null) {
            return;
        }
        Callback callback = sent.get(requestCode);
        sent.set(requestCode, null);
        callback.onResult(permissions, grantResults);
    }
}
