package com.talveza.artifact.common.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one reply of NetWorks on the main thread. Subclasses handle onNext and onError.
 */
public abstract class MyObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
