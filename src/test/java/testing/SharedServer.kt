package testing

import provider.DeviceIdProvider
import standin.server.StandInServer

/**
 * One stand-in server for the test process, started on first use and left running: the app builds
 * its API clients once per process, with the address it reads first.
 */
object SharedServer {
    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty(DeviceIdProvider.SERVER_URL_PROPERTY, it.baseUrl()) }
    }
}
