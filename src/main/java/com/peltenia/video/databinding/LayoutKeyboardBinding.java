/*
 * Binds a keypad layout of eighteen ShapeTextView keys (ten digits, four operators, dot, equal,
 * delete and an empty key) and exposes its ConstraintLayout root again as keypad. inflate builds
 * the tree and calls bind, which looks up the keys in a fixed order, casting the root partway
 * through, and builds the binding only if every lookup succeeds.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zalsarel.lxyzs.R;

import strings.StringResolver;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView deleteKey;

  @NonNull
  public final ShapeTextView divideKey;

  @NonNull
  public final ShapeTextView dotKey;

  @NonNull
  public final ShapeTextView eightKey;

  @NonNull
  public final ShapeTextView emptyKey;

  @NonNull
  public final ShapeTextView equalKey;

  @NonNull
  public final ShapeTextView fiveKey;

  @NonNull
  public final ShapeTextView fourKey;

  @NonNull
  public final ShapeTextView minusKey;

  @NonNull
  public final ShapeTextView multiplyKey;

  @NonNull
  public final ShapeTextView nineKey;

  @NonNull
  public final ShapeTextView oneKey;

  @NonNull
  public final ShapeTextView plusKey;

  @NonNull
  public final ShapeTextView sevenKey;

  @NonNull
  public final ShapeTextView sixKey;

  /**
   * keypad is the same object as rootView, so getRoot and keypad can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout keypad;

  @NonNull
  public final ShapeTextView threeKey;

  @NonNull
  public final ShapeTextView twoKey;

  @NonNull
  public final ShapeTextView zeroKey;

  /**
   * Arguments are positional and most share the ShapeTextView type, so swapping two of them in the
   * call from bind still compiles but binds keys to the wrong fields.
   */
  private LayoutKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView deleteKey,
      @NonNull ShapeTextView divideKey, @NonNull ShapeTextView dotKey,
      @NonNull ShapeTextView eightKey, @NonNull ShapeTextView emptyKey,
      @NonNull ShapeTextView equalKey, @NonNull ShapeTextView fiveKey,
      @NonNull ShapeTextView fourKey, @NonNull ShapeTextView minusKey,
      @NonNull ShapeTextView multiplyKey, @NonNull ShapeTextView nineKey,
      @NonNull ShapeTextView oneKey, @NonNull ShapeTextView plusKey,
      @NonNull ShapeTextView sevenKey, @NonNull ShapeTextView sixKey,
      @NonNull ConstraintLayout keypad, @NonNull ShapeTextView threeKey,
      @NonNull ShapeTextView twoKey, @NonNull ShapeTextView zeroKey) {
    this.rootView = rootView;
    this.deleteKey = deleteKey;
    this.divideKey = divideKey;
    this.dotKey = dotKey;
    this.eightKey = eightKey;
    this.emptyKey = emptyKey;
    this.equalKey = equalKey;
    this.fiveKey = fiveKey;
    this.fourKey = fourKey;
    this.minusKey = minusKey;
    this.multiplyKey = multiplyKey;
    this.nineKey = nineKey;
    this.oneKey = oneKey;
    this.plusKey = plusKey;
    this.sevenKey = sevenKey;
    this.sixKey = sixKey;
    this.keypad = keypad;
    this.threeKey = threeKey;
    this.twoKey = twoKey;
    this.zeroKey = zeroKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order unrelated to where keys sit on the pad, and the first failure
      // wins: if both delete and zero are missing, the message names delete.
      id = R.id.delete;
      ShapeTextView deleteKey = ViewBindings.findChildViewById(rootView, id);
      if (deleteKey == null) {
        break missingId;
      }

      id = R.id.divide;
      ShapeTextView divideKey = ViewBindings.findChildViewById(rootView, id);
      if (divideKey == null) {
        break missingId;
      }

      id = R.id.dot;
      ShapeTextView dotKey = ViewBindings.findChildViewById(rootView, id);
      if (dotKey == null) {
        break missingId;
      }

      id = R.id.eight;
      ShapeTextView eightKey = ViewBindings.findChildViewById(rootView, id);
      if (eightKey == null) {
        break missingId;
      }

      id = R.id.empty;
      ShapeTextView emptyKey = ViewBindings.findChildViewById(rootView, id);
      if (emptyKey == null) {
        break missingId;
      }

      id = R.id.equal;
      ShapeTextView equalKey = ViewBindings.findChildViewById(rootView, id);
      if (equalKey == null) {
        break missingId;
      }

      id = R.id.five;
      ShapeTextView fiveKey = ViewBindings.findChildViewById(rootView, id);
      if (fiveKey == null) {
        break missingId;
      }

      id = R.id.four;
      ShapeTextView fourKey = ViewBindings.findChildViewById(rootView, id);
      if (fourKey == null) {
        break missingId;
      }

      id = R.id.minus;
      ShapeTextView minusKey = ViewBindings.findChildViewById(rootView, id);
      if (minusKey == null) {
        break missingId;
      }

      // The multiplyKey field is filled from the id named multiple.
      id = R.id.multiple;
      ShapeTextView multiplyKey = ViewBindings.findChildViewById(rootView, id);
      if (multiplyKey == null) {
        break missingId;
      }

      id = R.id.nine;
      ShapeTextView nineKey = ViewBindings.findChildViewById(rootView, id);
      if (nineKey == null) {
        break missingId;
      }

      id = R.id.one;
      ShapeTextView oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }

      id = R.id.plus;
      ShapeTextView plusKey = ViewBindings.findChildViewById(rootView, id);
      if (plusKey == null) {
        break missingId;
      }

      id = R.id.seven;
      ShapeTextView sevenKey = ViewBindings.findChildViewById(rootView, id);
      if (sevenKey == null) {
        break missingId;
      }

      id = R.id.six;
      ShapeTextView sixKey = ViewBindings.findChildViewById(rootView, id);
      if (sixKey == null) {
        break missingId;
      }

      // The root cast comes after fifteen lookups, so a wrong root type surfaces only once every
      // key up to six is found; a missing earlier key is reported first instead.
      ConstraintLayout keypad = (ConstraintLayout) rootView;

      id = R.id.three;
      ShapeTextView threeKey = ViewBindings.findChildViewById(rootView, id);
      if (threeKey == null) {
        break missingId;
      }

      id = R.id.two;
      ShapeTextView twoKey = ViewBindings.findChildViewById(rootView, id);
      if (twoKey == null) {
        break missingId;
      }

      id = R.id.zero;
      ShapeTextView zeroKey = ViewBindings.findChildViewById(rootView, id);
      if (zeroKey == null) {
        break missingId;
      }

      // Adding a key means adding a field, a constructor parameter, a lookup block above and a
      // slot in this call, each in the same position.
      return new LayoutKeyboardBinding((ConstraintLayout) rootView, deleteKey, divideKey, dotKey,
          eightKey, emptyKey, equalKey, fiveKey, fourKey, minusKey, multiplyKey, nineKey,
          oneKey, plusKey, sevenKey, sixKey, keypad, threeKey, twoKey, zeroKey);
    }
    // id holds whichever lookup last ran, so the message ends with the name of the first missing
    // key; for example, if every key before six exists but six does not, the six id is reported.
    throw new NullPointerException(StringResolver.resolve("", "").concat(rootView.getResources().getResourceName(id)));
  }
}
