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
}
