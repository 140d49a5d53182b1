package com.evteto.hdownload.constant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared state of the download service.
 */
public class Constant {

    /** Ids of the download notifications now showing (one per running download). */
    public static final List<Integer> nitificationId = new CopyOnWriteArrayList<>();
}
