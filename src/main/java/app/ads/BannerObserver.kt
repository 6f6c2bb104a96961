/*
 * Connects two callback roles through one class. As a LiveData Observer it takes a Boolean? and
 * moves the activity's banner view into its container. As a ListenerSet event it forwards to
 * z1_2.c_2 callbacks, choosing the callback by kind. Each role casts owner differently
 * (GlavniActivity in onChanged, v1_2 or x1_2 in invoke), so an instance only works in the role its
 * owner's type fits.
 */
package app.ads

import android.view.ViewGroup
import androidx.lifecycle.Observer
import timber.log.Timber
import com.solvaro.GlavniActivity
import k3.v1_2
import k3.x1_2
import k3.z1_2
import com.google.android.exoplayer2.util.ListenerSet

class BannerObserver(
    val owner: Any,
    val kind: Int // 1 = v1_2 event, any other value = x1_2 event
) : Observer<Any?>, ListenerSet.Event<Any?> {

    /**
     * Both branches cast listener to z1_2.c_2, and kind must match owner's real type, or the owner
     * cast throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            1 -> {
                val callbacks = listener as z1_2.c_2
                val o = owner as v1_2
                callbacks.a0(o.e)
            }
            else -> {
                val callbacks = listener as z1_2.c_2
                val o = owner as x1_2
                callbacks.c0(o)
            }
        }
    }

    override fun onChanged(o: Any?) {
        val context = owner as GlavniActivity
        // A null or false value does nothing, so the current banner stays in place.
        val isBannerCached = o as Boolean?
        applyBannerChange(context, isBannerCached)
    }

    private fun applyBannerChange(iin: GlavniActivity, showBanner: Boolean?) {
        if (showBanner==true)
        {
            // The container is cleared before the null check, so a missing banner leaves it empty.
            iin.binding.adViewContainer.removeAllViews()
            val banerView= iin.adBanner.adViewBanner
            if (banerView == null) {
                Timber.w("BANNER JE NULL - " + "AdManager"+" - "+"getBannerView")
                return
            }


            banerView?.let {
                // A view can have only one parent, and addView throws IllegalStateException on an
                // attached view, so it is detached first.
                if (  it.parent != null) {
                    (it.parent as ViewGroup).removeView(it)
                }

                iin.binding.adViewContainer.addView(  it)
            }
        }
    }
}
