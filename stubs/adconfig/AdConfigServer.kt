// Stand-in for the ad-config server (a remote service out of reach here), for tests and the start
// command: answers GET {baseUrl}/{package}/start?t=1&plat=aos&d=..&sig=..&vc=.. with the config in
// ad_config.json beside this file, encoded as CryptManager encodes, once sig is the app's signature
// of the package and d; anything else gets 403.
package adconfig

import androidx.corex.crypt.CryptManager
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class AdConfigServer(private val configFile: File = File("stubs/adconfig/ad_config.json")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    // What BaseConstants.baseUrl points at: this machine, on a free port.
    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val packageName = path.removePrefix("/").removeSuffix("/start")
            val query = exchange.requestURI.rawQuery.orEmpty().split("&")
                .associate { it.substringBefore("=") to it.substringAfter("=") }
            val signature = CryptManager.get().encrypt("{$packageName}(^.^)[${query["d"]}]")
            if (path.endsWith("/start") && query["sig"] == signature) {
                val body = CryptManager.get().encrypt(configFile.readText()).toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else {
                exchange.sendResponseHeaders(403, -1)
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
