/*
 * Scans the C sources for the names of their JNI functions and loads one library per source. It
 * recovers class names from those function names. For each class that loads, it computes the JNI
 * name of every native method with mangle and descriptor and requires each name to be among the
 * functions found. It then calls one native method per class, passing defaultOf's arguments, so a
 * function that fails to link or run fails the test.
 */
package jp.co.dalratix.smartpianist

import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The JNI stand-ins in stubs/native: every native method of each class that compiles has its
 * function in the library of its layer, and one call of each class links and runs.
 */
@RunWith(RobolectricTestRunner::class)
class NativeLibrariesTest {

    /**
     * Applies the JNI name escapes, so "a.b_c" becomes "a_b_1c".
     */
    private fun mangle(s: String) = s.map {
        when (it) {
            '_' -> "_1"; ';' -> "_2"; '[' -> "_3"; '.', '/' -> "_"; '$' -> "_00024"
            else -> it.toString()
        }
    }.joinToString("")

    /**
     * Builds a JVM type descriptor, used only for the overload suffix. For example, int[] gives
     * "[I" and String gives "Ljava/lang/String;".
     */
    private fun descriptor(c: Class<*>): String = when {
        c.isArray -> "[" + descriptor(c.componentType)
        c.isPrimitive -> mapOf("int" to "I", "long" to "J", "boolean" to "Z", "float" to "F", "double" to "D",
            "short" to "S", "byte" to "B", "char" to "C").getValue(c.name)
        else -> "L" + c.name.replace('.', '/') + ";"
    }

    /**
     * Gives the argument for the trial call: an empty array, an empty string, a primitive's zero
     * (read from a new one-element array) or null for any other reference.
     */
    private fun defaultOf(c: Class<*>): Any? = when {
        c.isArray -> java.lang.reflect.Array.newInstance(c.componentType, 0)
        c == String::class.java -> ""
        c.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(c, 1), 0)
        else -> null
    }

    @Test
    fun everyNativeMethodOfTheBuiltClassesHasItsFunctionAndOneCallPerClassRuns() {
        val sources = File("stubs/native").listFiles { f -> f.name.endsWith(".c") }!!
        val functions = sources.flatMap { Regex("JNICALL (Java_\\w+)\\(").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSet()
        sources.forEach { System.loadLibrary(it.name.removeSuffix(".c")) }

        val classes = functions.map { fn ->
            val short = fn.removePrefix("Java_").substringBefore("__")
            // Cuts at the last underscore not followed by a digit, which separates class from
            // method. Escape underscores ("_1", "_00024") are followed by digits, so they are
            // skipped. For example, "a_B_1c_run" is cut before "_run", leaving "a_B_1c".
            val cut = Regex("_(?![0-9])").findAll(short).last().range.first
            // Placeholder characters stop the general '_' to '.' replacement from breaking the
            // "_00024" and "_1" escapes. "a_B_1c" thus becomes "a.B_c" and not "a.B.1c".
            short.substring(0, cut).replace("_00024", "\u0000").replace("_1", "\u0001").replace('_', '.')
                .replace('\u0000', '$').replace('\u0001', '_')
        }.toSortedSet()
        // allocateInstance creates an object without running any constructor, which gives instance
        // native methods a receiver.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)

        // Classes that are not on the classpath are dropped, and only the rest are checked.
        // Passing initialize=false means loading runs no static initializer.
        val built = classes.mapNotNull { runCatching { Class.forName(it, false, javaClass.classLoader) }.getOrNull() }
        val missing = built.flatMap { c ->
            val natives = c.declaredMethods.filter { Modifier.isNative(it.modifiers) }
            natives.map { m ->
                val name = "Java_" + mangle(c.name) + "_" + mangle(m.name)
                // Following JNI's rule, "__" and the mangled argument descriptors are appended
                // only when the method name is overloaded among this class's native methods.
                if (natives.count { it.name == m.name } > 1) name + "__" + mangle(m.parameterTypes.joinToString("") { descriptor(it) }) else name
            }.filter { it !in functions }
        }
        assertEquals(emptyList<String>(), missing)

        built.forEach { c ->
            val m: Method = c.declaredMethods.filter { Modifier.isNative(it.modifiers) }
                .minWith(compareBy<Method>({ it.parameterCount }, { it.name }))
            m.isAccessible = true
            val receiver = if (Modifier.isStatic(m.modifiers)) null else allocate.invoke(unsafe, c)
            // The native method links on its first call, so a missing function or a failing call
            // throws out of invoke and fails the test.
            m.invoke(receiver, *m.parameterTypes.map { defaultOf(it) }.toTypedArray())
        }
    }
}
