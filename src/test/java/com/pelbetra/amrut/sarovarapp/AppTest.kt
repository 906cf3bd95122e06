package com.pelbetra.amrut.sarovarapp

import com.pelbetra.amrut.sarovarapp.server.SarovarServer
import org.junit.After
import org.junit.Before

/** A test of the app as it runs here: the stand-in backend up, the app's process started afresh. */
abstract class AppTest {
    lateinit var server: SarovarServer

    @Before
    fun startApp() {
        server = SarovarServer().start()
        Host.start()
    }

    @After
    fun stopServer() = server.shutdown()

    /** Lets the calls under way land: waits until no request has come in for a while (a spinner reports a selection again when it is laid out). */
    fun settle() {
        var count = -1
        var quietSince = System.currentTimeMillis()
        Host.waitUntil {
            if (server.requestCount != count) {
                count = server.requestCount
                quietSince = System.currentTimeMillis()
            }
            System.currentTimeMillis() - quietSince > 300
        }
    }
}
