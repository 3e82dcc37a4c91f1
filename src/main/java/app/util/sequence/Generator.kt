package app.util.sequence

/**
 * The two functions GeneratorIterator draws its items from: the first item, and each next item
 * from the one before (null ends the sequence).
 */
internal class Generator<T : Any>(
    val initialValue: () -> T?,
    val nextValue: (T) -> T?
)
