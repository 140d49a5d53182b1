/*
 * Declares an empty generic abstract base with no members or behaviour.
 */
package com.peltenia.video.ui.adapter

abstract class ItemBase<T> {

}
