// Stand-in for the base class of Volcengine's mobile-security SDK (not served by Maven Central), written from this app's callers.
package com.volcengine.mobsecBiz.matrix;

/** The SDK's base that MetaSecBase extends; nothing is called on it. */
public class MatrixBase {
}
