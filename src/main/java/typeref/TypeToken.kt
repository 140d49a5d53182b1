/*
 * Declares an abstract generic class with no members; any use comes from subclasses binding T.
 */
package typeref

abstract class TypeToken<T>
