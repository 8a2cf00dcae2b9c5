package com.dalritro.blap.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: post hands an object to every subscriber of its type.
 */
public class RxBus {
    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject replays
     * nothing, so an event posted before a subscriber attaches never reaches that subscriber.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * ofType filters by instanceof, so subclasses of eventType arrive as well.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
