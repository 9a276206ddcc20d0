package com.xm.cmycontrol

import com.xm.cmycontrol.connector.InitAD
import com.xm.cmycontrol.utils.TAG
import com.ym.sdk.utils.LogUtil
import java.util.Properties

/**
 * The route table: path -> class, from cmy_routes.properties on the classpath. Network starts sit
 * at `/<network>/init`, ad sources at `/<source>/<adType>`.
 */
class Routers private constructor() {
    private val routes = Properties()
    private val initADHashMap = LinkedHashMap<String, InitAD>()

    init {
        // A missing resource or class loader leaves the table empty. Then nothing starts and every
        // create returns null.
        Routers::class.java.classLoader?.getResourceAsStream("cmy_routes.properties")?.use { routes.load(it) }
        // Sorted so the start order is stable rather than following Properties' hash order.
        for (path in routes.stringPropertyNames().sorted()) {
            if (path.endsWith("/init")) {
                // An init route whose class cannot be built is left out; create has already logged
                // it.
                create<InitAD>(path)?.let { initADHashMap[path] = it }
            }
        }
    }

    fun getInitADHashMap(): HashMap<String, InitAD> = initADHashMap

    /**
     * A new instance of the class routed at [path], or null when none is routed there.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> create(path: String): T? {
        val className = routes.getProperty(path) ?: return null
        return try {
            // Builds a new instance on every call. The cast is unchecked, so a class of the wrong
            // type fails only where the caller uses it.
            Class.forName(className).getDeclaredConstructor().newInstance() as T
        } catch (e: Exception) {
            LogUtil.e(TAG, "route $path -> $className: $e")
            null
        }
    }

    companion object {
        /**
         * Built on first getInstance. Kotlin's default lazy is synchronized, so there is one table
         * across threads.
         */
        private val routers by lazy { Routers() }

        @JvmStatic
        fun getInstance(): Routers = routers
    }
}
