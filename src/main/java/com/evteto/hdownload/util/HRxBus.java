/*
 * Keeps a list of subjects for each tag. register adds a new one and returns it, post calls onNext
 * on every subject under the tag, and unregister removes one and drops the tag once its list is
 * empty. Each subject is a PublishSubject, so it keeps no past items and a subscriber sees only
 * posts made after it subscribed.
 */
package com.evteto.hdownload.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Tag-keyed event bus: register(tag) gives an Observable that receives everything posted under
 * that tag until it is unregistered.
 */
public class HRxBus {

    private static final HRxBus INSTANCE = new HRxBus();

    private final Map<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    public static HRxBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        // toSerialized makes onNext calls from several threads reach subscribers one at a time.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Removal is by identity, so pass the very Observable that register returned for this
            // tag.
            list.remove((Subject) observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
