/*
 * Static helpers exposed to Java as plain fields and static methods: Cast UI attribute ids, string
 * forms for objects and continuations, a checked Long-to-Int narrowing, and two routines that copy
 * a collection into an array even if its size changes during iteration. Instances also act as a
 * ResourceReleaser that calls release on a Releasable and as a ValueSupplier that reads from
 * ConfigProvider.instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.google.android.gms.common.api.Releasable
import common.ResourceReleaser
import config.ConfigProvider
import config.ValueSupplier
import kotlinx.coroutines.internal.DispatchedContinuation
import net.radioexpert.radio.portugal.R
import kotlin.coroutines.Continuation

internal class ArrayUtils : ResourceReleaser, ValueSupplier {
  
  companion object {
    /**
     * Attribute ids for Cast ad labels, controller button drawables and seek bar colours.
     */
    @JvmField
    val castAttrIds = intArrayOf(
      R.attr.castAdBreakMarkerColor, R.attr.castAdInProgressLabelTextAppearance,
      R.attr.castAdInProgressText, R.attr.castAdInProgressTextColor, R.attr.castAdLabelColor,
      R.attr.castAdLabelTextAppearance, R.attr.castAdLabelTextColor, R.attr.castButtonColor,
      R.attr.castClosedCaptionsButtonDrawable, R.attr.castControlButtons,
      R.attr.castDefaultAdPosterUrl, R.attr.castExpandedControllerLoadingIndicatorColor,
      R.attr.castForward30ButtonDrawable, R.attr.castLiveIndicatorColor,
      R.attr.castMuteToggleButtonDrawable, R.attr.castPauseButtonDrawable,
      R.attr.castPlayButtonDrawable, R.attr.castRewind30ButtonDrawable,
      R.attr.castSeekBarProgressAndThumbColor, R.attr.castSeekBarProgressDrawable,
      R.attr.castSeekBarSecondaryProgressColor, R.attr.castSeekBarThumbDrawable,
      R.attr.castSeekBarTooltipBackgroundColor, R.attr.castSeekBarUnseekableProgressColor,
      R.attr.castSkipNextButtonDrawable, R.attr.castSkipPreviousButtonDrawable,
      R.attr.castStopButtonDrawable
    )
    @JvmStatic
    inline fun getSimpleClassName(obj: Any): String { return obj.javaClass.simpleName }
    @JvmStatic
    inline fun toIntExact(value: Long): Int {
      // Narrows by truncation, then round-trips to detect loss: 2147483648 becomes -2147483648,
      // the comparison fails and require throws IllegalArgumentException.
      val result = value.toInt()
      require(result.toLong() == value) { "Out of range: %s".format(value) }
      return result
    }
    @JvmStatic
    inline fun coroutineToString(obj: Continuation<*>): String =
      if (obj is DispatchedContinuation<*>) obj.toString() else try {
        obj.toString() + "@" + identityHashHex(obj)
      } catch (throwable: Throwable) {
        obj::class.java.name + "@" + identityHashHex(obj)
      }
    @JvmStatic
    inline fun identityHashHex(obj: Any): String { return Integer.toHexString(System.identityHashCode(obj)) }
    
    @JvmField
    val primaryInstance = ArrayUtils()
    @JvmField
    val secondaryInstance = ArrayUtils()
    @JvmField
    val tertiaryInstance = ArrayUtils()
    /**
     * One shared zero-length array that toObjectArray returns for empty input, so no new array is
     * allocated.
     */
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    
    @JvmStatic
    fun toObjectArray(`this`: Collection<*>): Array<Any?> {
      val size = `this`.size
      if (size == 0) return EMPTY_ARRAY
      val it = `this`.iterator()
      if (!it.hasNext()) return EMPTY_ARRAY
      
      var result = arrayOfNulls<Any?>(size)
      var i = 0
      do {
        result[i++] = it.next()
        if (i >= result.size) {
          if (!it.hasNext()) return result
          // Grows by about half when the iterator outlasts the reported size: i = 4 gives 13 ushr
          // 1 = 6; a short last fill is trimmed by copyOf(i).
          var newSize = (i * 3 + 1).ushr(1)
          if (newSize <= i) {
            // If i * 3 + 1 overflows, the result is no larger than i, so growth caps at 2147483645
            // or fails at that limit.
            if (i >= 2147483645) throw OutOfMemoryError()
            newSize = 2147483645
          }
          result = result.copyOf(newSize)
        } else if (!it.hasNext()) return result.copyOf(i)
      } while (true)
    }
    
    @JvmStatic
    fun toTypedArray(`this`: Collection<*>, array: Array<Any?>): Array<Any?> {
      val size = `this`.size
      var result: Array<Any?>
      if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
      }
      
      val it = `this`.iterator()
      if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
      }
      
      
      // Fills the caller's array when it is large enough, otherwise a new one of the same
      // component type made by reflection.
      result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
      var i = 0
      do {
        result[i++] = it.next()
        if (i >= result.size) {
          if (!it.hasNext()) return result
          var newSize = (i * 3 + 1).ushr(1)
          if (newSize <= i) {
            if (i >= 2147483645) throw OutOfMemoryError()
            newSize = 2147483645
          }
          result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
          // When the caller's array had spare room, the slot after the last element is nulled to
          // mark the end, as index 0 is for empty input.
          if (result === array) {
            array[i] = null
            return result
          }
          return result.copyOf(i)
  
        }
      } while (true)
    }
  }
  
  /**
   * A null or non-Releasable argument makes the cast throw before release is called.
   */
  override fun releaseResource(disposable: Any?) { (disposable as Releasable).release() }
  override fun getFlagValue(): Any? {
    return ConfigProvider.instance.get().getValue()
  }
}
