package testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric's runner that starts the shared stand-in server, and so points the app at it, before
 * the application is created (YoYoApplication.onCreate hands the address to FinalHttpManager).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * SharedServer is loaded through the sandbox's class loader, so it is reached by reflection;
     * starting it here sets the address before super creates the application.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val shared = sandbox.bootstrappedClass<Any>(SharedServer::class.java)
        // INSTANCE is the Kotlin object's singleton, and getServer reads the lazy property, which
        // starts the server.
        shared.getMethod("getServer").invoke(shared.getField("INSTANCE").get(null))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
