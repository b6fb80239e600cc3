// Copies of Firebase-components and executor internals that stood in ViewUtils.kt. Nothing calls them and
// they need Firebase's internal classes, so build/left-out.txt leaves this file out of the build.
package app.util

import com.google.errorprone.annotations.CanIgnoreReturnValue
import com.google.firebase.components.DependencyCycleException
import java.util.concurrent.ExecutorService

fun componentFromContext(name: String, extractor: b.g.d.t.g_2<Context>): b.g.d.k.d<*> {
    val builder = b.g.d.k.d.a(b.g.d.t.e_2::class.java)
    builder.d = 1
    builder.a(s(Context::class.java, 1, 0))
    builder.d(b.g.d.t.f_2(name, extractor))
    return builder.b()
}

fun newSingleThreadExecutor(name: String): ExecutorService {
    val threadCount = AtomicLong(1L)
    val threadFactory = d0(name, threadCount)
    // One thread and an unbounded queue run tasks one at a time in submit order, so DiscardPolicy
    // drops tasks only after shutdown or once the queue holds Integer.MAX_VALUE of them. The
    // unconfigurable wrapper stops callers from resizing the pool.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    val service = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(), threadFactory, policy
        )
    )
    // Each call registers its own JVM shutdown hook, so two calls with the same name leave two
    // hooks.
    Runtime.getRuntime()
        .addShutdownHook(Thread(e0(name, service, 2L, TimeUnit.SECONDS), "Crashlytics Shutdown Hook for $name"))
    return service
}

/**
 * Same builder steps as componentFromContext, without the Context dependency; the name and version
 * go in through t.a and k.c.
 */
fun versionComponent(name: String, version: String): b.g.d.k.d<*> {
    val libraryVersion = b.g.d.t.a(name, version)
    val builder = b.g.d.k.d.a(b.g.d.t.e_2::class.java)
    builder.d = 1
    builder.d(b.g.d.k.c(libraryVersion))
    return builder.b()
}

/**
 * Throws [DependencyCycleException] when the components' dependencies form a cycle.
 */
fun detectCycles(components: List<b.g.d.k.d<*>>) {
    // Pass one makes one node per component and files it under a key for each entry of
    // component.a. A key that already has a node throws unless its b flag is set.
    val nodes = HashMap<r, MutableSet<q>>(components.size)
    for (component in components) {
        val node = q(component)
        for (anInterface in component.a) {
            val key = r(anInterface, !component.b(), null)
            if (!nodes.containsKey(key)) {
                nodes[key] = HashSet()
            }
            val set = nodes[key]!!
            if (set.isNotEmpty() && !key.b) {
                throw IllegalArgumentException(String.format("Multiple components provide %s.", anInterface))
            }
            set.add(node)
        }
    }
    // Pass two links nodes. For each dependency whose c is 0, the node's b set gets every node
    // filed under that dependency's key, and each of those nodes gets this node in its c set. A
    // dependency with no key in the map adds no link.
    for (set in nodes.values) {
        for (node in set) {
            for (dependency in node.a.b) {
                if (dependency.c != 0) {
                    continue
                }
                val dependents = nodes[r(dependency.a_4, dependency.a(), null)] ?: continue
                for (dependent in dependents) {
                    node.b.add(dependent)
                    dependent.c.add(node)
                }
            }
        }
    }
    val all = HashSet<q>()
    for (set in nodes.values) {
        all.addAll(set)
    }
    val roots = HashSet<q>()
    for (node in all) {
        if (node.a()) {
            roots.add(node)
        }
    }
    // Pass three takes nodes from roots one at a time and counts them. It removes each taken node
    // from the c set of every node in its b set, and adds a node to roots once a() holds for it.
    var processed = 0
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        processed++
        for (dependency in node.b) {
            dependency.c.remove(node)
            if (dependency.a()) {
                roots.add(dependency)
            }
        }
    }
    // Each component made one node, so a count equal to components.size returns; any other count
    // goes on to the throw.
    if (processed == components.size) {
        return
    }
    // Only nodes that still fail a() and have a non-empty b set are reported.
    val cycle = ArrayList<b.g.d.k.d<*>>()
    for (node in all) {
        if (!node.a() && !node.b.isEmpty()) {
            cycle.add(node.a)
        }
    }
    throw DependencyCycleException(cycle)
}
