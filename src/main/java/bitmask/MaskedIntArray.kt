/*
 * Holds up to ten ints in fixed slots, with a bit mask recording which slots were written, so
 * unwritten slots fall back to defaults and merges copy only written values.
 */
package bitmask

class MaskedIntArray {
    private var mask = 0
    private val values = IntArray(10)

    fun valueAt(index: Int) = values[index]

    val slot1OrNegative: Int
        get() = if ((mask and 2) != 0) values[1] else -1

    val slot7OrUnsignedMax: Int
        get() = if ((mask and 128) != 0) values[7] else 65535

    val slot4OrIntMax: Int
        get() = if ((mask and 16) != 0) values[4] else Int.MAX_VALUE

    fun slot5OrDefault(default: Int): Int {
        return if ((mask and 32) != 0) values[5] else default
    }

    fun isSet(index: Int): Boolean {
        val bitAtIndex = 1 shl index
        return (bitAtIndex and mask) != 0
    }

    fun mergeFrom(other: MaskedIntArray) {
        for (i in 0..9) {
            if (!other.isSet(i)) continue
            put(i, other.valueAt(i))
        }
    }

    /**
     * Indexes outside 0..9 are ignored. For example, put(5, 42) sets mask bit 32, so
     * slot5OrDefault(0) then returns 42.
     */
    fun put(index: Int, value: Int): MaskedIntArray {
        if (index < 0 || index >= values.size) {
            return this
        }
        mask = mask or (1 shl index)
        values[index] = value
        return this
    }

    /**
     * Counts written slots: after writes to slots 1 and 7, the mask is 130 and size is 2.
     */
    val size: Int
        get() = Integer.bitCount(mask)

    companion object
}
