package com.dormeto.wetrack_mobile.flmSlmList

/**
 * Keys function to generate unique keys for the lazy list items.
 *
 * @property key Function to generate a unique key for an item in the list.
 * @property items List of items in the lazy list.
 */
class FlmSlmItemKeys(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * Invokes the function to generate the key for an item at the specified index.
     *
     * @param index Index of the item in the list.
     * @return The key of the item at [index].
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
