/*
 * Builds a "problems" help screen: it inflates the layout, binds each required child by hand into
 * ProblemiBinding, fills every label with text from Providers.getTranslateDatabase(), and gives
 * the back text and each row its own click listener. The back text shows an icon glyph whose font
 * is loaded once and cached in the shared AppState.typeface. The companion function is separate
 * from onCreate and takes the activity as a parameter. On API 23 and above it shows one of two
 * dialogs, depending on whether the app is already exempt from battery optimizations.
 */
package com.solvaro

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.data.AppState
import app.data.Providers
import databinding.ProblemiBinding
import ui.DataUsageOrFinishClickListener
import ui.BatteryOptimizationSettingsListener
import app.ads.NoOpDialogListener
import app.ads.MissingStationDialogListener
import app.ads.ProblemDialogListener
import ui.DataUsageInfoClickListener
import ui.ProblemiActivityClickListener
import ui.ReportNotWorkingClickListener
import net.radioexpert.radio.portugal.R

/**
 * The activity holds no state beyond the binding, and each behaviour on the screen belongs to the
 * listener objects it creates in onCreate.
 */
class ProblemiActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is used, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProblemiBinding

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on ProblemiActivity without going
         * through Companion, and it needs the activity passed in explicitly.
         */
        @JvmStatic
        fun showBatteryOptimizationDialog(activity: ProblemiActivity) {

            // isIgnoringBatteryOptimizations exists only from API 23, so on older devices the call
            // shows nothing at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val powerManager = activity.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

                // The check is made for this app's own package name. Its result picks the branch:
                // false offers a way to settings, while true only reports that the app is already
                // exempt.
                val isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(activity.applicationContext.packageName)

                if (!isIgnoringOptimizations) {

                    val builder = AlertDialog.Builder(
                        activity
                    );

                    builder.setTitle(Providers.getTranslateDatabase().translate("aplikacija_ne_radi_u_pozadini"))
                    builder.setMessage(Providers.getTranslateDatabase().translate("aplikacija_vam_ne_radi_u_pozadini_i_kada_je_ugasen_displej"))

                    // The positive button hands the activity to
                    // BatteryOptimizationSettingsListener; the negative button uses the shared
                    // no-op listener instance, so it only dismisses.
                    builder.setPositiveButton(Providers.getTranslateDatabase().translate("podesi"), BatteryOptimizationSettingsListener(activity))

                    builder.setNegativeButton(Providers.getTranslateDatabase().translate("izadji"), NoOpDialogListener.INSTANCE)

                    // Being cancelable, the dialog can also be closed with back or an outside
                    // touch, which calls neither button listener.
                    builder.setCancelable(true)

                    builder.show()
                } else {

                    val builder = AlertDialog.Builder(
                        activity
                    );

                    builder.setTitle(Providers.getTranslateDatabase().translate("aplikacija_ne_radi_u_pozadini"))
                    builder.setMessage(Providers.getTranslateDatabase().translate("aplikacija_se_vec_nalazi_na_listi_app"))

                    // This branch has a single button whose no-op listener only closes the dialog.
                    builder.setPositiveButton(Providers.getTranslateDatabase().translate("ok"), NoOpDialogListener.INSTANCE)

                    builder.setCancelable(true)

                    builder.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent and not attached. It is then attached by
        // setContentView below, after the binding has been built from it.
        val view = layoutInflater.inflate(R.layout.activity_problemi, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val layAplikacijaNeRadiuPozadini = requireChild<LinearLayout>(R.id.layAplikacijaNeRadiuPozadini)
        val layKolikoAplikacijaTrosiInterneta = requireChild<LinearLayout>(R.id.layKolikoAplikacijaTrosiInterneta)
        val layPrekidiPriSlusanjuMuzike = requireChild<LinearLayout>(R.id.layPrekidiPriSlusanjuMuzike)
        val layRadioStanicaJeNestala = requireChild<LinearLayout>(R.id.layRadioStanicaJeNestala)
        val layRadioStanicaNeRadiTrenutno = requireChild<LinearLayout>(R.id.layRadioStanicaNeRadiTrenutno)
        val txtAplikacijaNeRadiuPozadini = requireChild<TextView>(R.id.txtAplikacijaNeRadiuPozadini)
        val txtBackStrelicaProblemi = requireChild<TextView>(R.id.txtBackStrelicaProblemi)
        val txtKolikoAplikacijaTrosiInterneta = requireChild<TextView>(R.id.txtKolikoAplikacijaTrosiInterneta)
        val txtPrekidiPriSlusanjuMuzike = requireChild<TextView>(R.id.txtPrekidiPriSlusanjuMuzike)
        val txtProblemiNaslov = requireChild<TextView>(R.id.txtProblemiNaslov)
        val txtRadioStanicaJeNestala = requireChild<TextView>(R.id.txtRadioStanicaJeNestala)
        val txtRadioStanicaNeRadiTrenutno = requireChild<TextView>(R.id.txtRadioStanicaNeRadiTrenutno)
        val viewSeparator1 = requireChild<View>(R.id.viewSeparator1)
        val viewSeparator2 = requireChild<View>(R.id.viewSeparator2)
        val viewSeparator3 = requireChild<View>(R.id.viewSeparator3)
        val viewSeparator4 = requireChild<View>(R.id.viewSeparator4)
        val viewSeparator5 = requireChild<View>(R.id.viewSeparator5)
        val viewTopProblemi = requireChild<View>(R.id.viewTopProblemi)

        // The cast requires the inflated root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown. The arguments must keep the constructor's order, since
        // several share a type and a swap would still compile.
        binding = ProblemiBinding(
            view as ConstraintLayout, 
            layAplikacijaNeRadiuPozadini, 
            layKolikoAplikacijaTrosiInterneta, 
            layPrekidiPriSlusanjuMuzike, 
            layRadioStanicaJeNestala, 
            layRadioStanicaNeRadiTrenutno, 
            txtAplikacijaNeRadiuPozadini, 
            txtBackStrelicaProblemi, 
            txtKolikoAplikacijaTrosiInterneta, 
            txtPrekidiPriSlusanjuMuzike, 
            txtProblemiNaslov, 
            txtRadioStanicaJeNestala, 
            txtRadioStanicaNeRadiTrenutno, 
            viewSeparator1, 
            viewSeparator2, 
            viewSeparator3, 
            viewSeparator4, 
            viewSeparator5, 
            viewTopProblemi
        )

        setContentView(view)

        // Every label calls translate with its own key, so the texts are set each time the
        // activity is created.
        binding.txtProblemiNaslov.text = Providers.getTranslateDatabase().translate("najcesci_problemi");

        binding.txtAplikacijaNeRadiuPozadini.text = Providers.getTranslateDatabase().translate("aplikacija_ne_radi_u_pozadini");

        binding.txtPrekidiPriSlusanjuMuzike.text = Providers.getTranslateDatabase().translate("prekidi_pri_slusanju_muzike");

        binding.txtRadioStanicaJeNestala.text = Providers.getTranslateDatabase().translate("radio_stanica_je_nestala_iz_aplikacije");

        binding.txtRadioStanicaNeRadiTrenutno.text = Providers.getTranslateDatabase().translate("radio_stanica_ne_radi_trenutno");

        binding.txtKolikoAplikacijaTrosiInterneta.text =
            Providers.getTranslateDatabase().translate("koliko_aplikacija_trosi_interneta");


        //region strelica back
        binding.txtBackStrelicaProblemi.text = "\uE5C4" //arrow back icon

        // The font asset is read only while AppState.typeface is null. Later activities reuse the
        // cached Typeface instead of creating a new one from the asset.
        if (AppState.typeface == null) {
            AppState.typeface =
                Typeface.createFromAsset(applicationContext.assets, "material-icons-regular.ttf")
        }
        binding.txtBackStrelicaProblemi.typeface = AppState.typeface

        //endregion strelica back

        binding.txtBackStrelicaProblemi.contentDescription =
            Providers.getTranslateDatabase().translate("dugme_vrati_se_nazad");

        // The back text passes this activity and the value 1 to DataUsageOrFinishClickListener,
        // and that listener decides what a tap does.
        binding.txtBackStrelicaProblemi.setOnClickListener(
            DataUsageOrFinishClickListener(
                this,
                1
            )
        )

        // Each row gets a new listener instance holding a reference to this activity, so a tap
        // acts on the screen that created it.
        binding.layAplikacijaNeRadiuPozadini.setOnClickListener(
            ProblemiActivityClickListener(this)
        )

        binding.layPrekidiPriSlusanjuMuzike.setOnClickListener(
            ProblemDialogListener(this)
        )

        binding.layRadioStanicaJeNestala.setOnClickListener(
            MissingStationDialogListener(this)
        )

        binding.layRadioStanicaNeRadiTrenutno.setOnClickListener(
            ReportNotWorkingClickListener(this)
        )

        binding.layKolikoAplikacijaTrosiInterneta.setOnClickListener(
            DataUsageInfoClickListener(this)
        )

    }

}
