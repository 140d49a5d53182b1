/*
 * Resolves Android data binding requests for this module's ten layouts and names the library
 * mappers that handle all other layouts. A static SparseIntArray turns each R.layout id into a
 * local constant from 1 to 10. Both getDataBinder overloads translate the id through that table
 * before doing anything else. The single-view overload then checks the root view's tag and builds
 * the matching binding class. getLayoutId and convertBrIdToString read two nested holder classes
 * instead, whose static tables are filled the first time each holder is touched.
 */
package com.peltenia.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsarel.lxyzs.R;
import com.peltenia.video.databinding.ActivityComplaintBindingImpl;
import com.peltenia.video.databinding.ActivityMainBindingImpl;
import com.peltenia.video.databinding.ActivitySplashBindingImpl;
import com.peltenia.video.databinding.FragmentComplaintBindingImpl;
import com.peltenia.video.databinding.FragmentMainBindingImpl;
import com.peltenia.video.databinding.FragmentWrittingHistoryBindingImpl;
import com.peltenia.video.databinding.FragmentZnaiChatBindingImpl;
import com.peltenia.video.databinding.FragmentZnaiImageBindingImpl;
import com.peltenia.video.databinding.FragmentZnaiMyBindingImpl;
import com.peltenia.video.databinding.FragmentZnaiWrittingBindingImpl;

import strings.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the module's entry in the data binding mapper chain: it answers only for the layouts
 * in INTERNAL_LAYOUT_ID_LOOKUP. For every other id it returns null or 0, so another mapper can
 * take the request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A 0
     * can then only mean "not one of this module's layouts".
     */
    private static final int LAYOUT_ACTIVITYCOMPLAINT = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYSPLASH = 3;

    private static final int LAYOUT_FRAGMENTCOMPLAINT = 4;

    private static final int LAYOUT_FRAGMENTMAIN = 5;

    private static final int LAYOUT_FRAGMENTWRITTINGHISTORY = 6;

    private static final int LAYOUT_FRAGMENTZNAICHAT = 7;

    private static final int LAYOUT_FRAGMENTZNAIIMAGE = 8;

    private static final int LAYOUT_FRAGMENTZNAIMY = 9;

    private static final int LAYOUT_FRAGMENTZNAIWRITTING = 10;

    /**
     * Keys are R.layout resource ids and values are the LAYOUT_ constants. The initial capacity of
     * 10 matches the ten put calls below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // To add a layout, keep four places in step: a new constant, a put here, a case in
        // getDataBinder, and an entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_writting_history, LAYOUT_FRAGMENTWRITTINGHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_znai_chat, LAYOUT_FRAGMENTZNAICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_znai_image, LAYOUT_FRAGMENTZNAIIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_znai_my, LAYOUT_FRAGMENTZNAIMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_znai_writting, LAYOUT_FRAGMENTZNAIWRITTING);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below. Layouts that belong to those
        // libraries are resolved by their own mappers, not by this class.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        result.add(new com.zennoro.ad.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        result.add(new me.yoyo.android.finalhttp.DataBinderMapperImpl());
        return result;
    }

    // Each root must carry the root tag ViewDataBinding.mapBindings reads ("layout..."); the texts the
    // tags were compared with are hidden, and every hidden text reads as "".
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id not in the table, get yields 0, the if is skipped, and the method falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, so that a view with no tag fails the same
            // way for every known layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringResolver.resolve("", ""));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOMPLAINT: {
                    // The tag must be a String that starts with "layout". Any other tag, such as
                    // an Integer or a String like "item_0", leads to an IllegalArgumentException
                    // whose message ends with that tag.
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new ActivityComplaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTCOMPLAINT: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentComplaintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTWRITTINGHISTORY: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentWrittingHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTZNAICHAT: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentZnaiChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTZNAIIMAGE: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentZnaiImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTZNAIMY: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentZnaiMyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
                case  LAYOUT_FRAGMENTZNAIWRITTING: {
                    if(tag instanceof String && ((String) tag).startsWith("layout")) {
                        return new FragmentZnaiWrittingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringResolver.resolve("", "") + tag);
                }
            }
        }
        // Reached only for layout ids this module does not own (local id 0).
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the table.
        if(tag == null) {
            return 0;
        }
        // The HashMap returns null for an unknown tag. The null check comes before unboxing so
        // that an unknown tag yields 0 instead of a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before the table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. A missing tag throws for known layouts, just
            // as in the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringResolver.resolve("", ""));
            }
        }
        // Every call that does not throw above ends here, whether or not the layout is known.
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry. An id of 3, or a negative id,
        // therefore gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * This is a holder class, so the JVM runs its static block on the first call to
     * convertBrIdToString, not when DataBinderMapperImpl loads. It has entries for ids 0, 1 and 2.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, StringResolver.resolve("", ""));
                sKeys.put(1, StringResolver.resolve("", ""));
                sKeys.put(2, StringResolver.resolve("", ""));
        }
    }

    /**
     * This holder is used only by getLayoutId and is initialised on that method's first call. It
     * maps tag strings to R.layout ids, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put(StringResolver.resolve("", ""), R.layout.activity_complaint);
                sKeys.put(StringResolver.resolve("", ""), R.layout.activity_main);
                sKeys.put(StringResolver.resolve("", ""), R.layout.activity_splash);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_complaint);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_main);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_writting_history);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_znai_chat);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_znai_image);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_znai_my);
                sKeys.put(StringResolver.resolve("", ""), R.layout.fragment_znai_writting);
        }
    }
}
