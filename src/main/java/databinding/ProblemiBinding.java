package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_problemi (ProblemiActivity). */
public final class ProblemiBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout layAplikacijaNeRadiuPozadini;
    public final LinearLayout layKolikoAplikacijaTrosiInterneta;
    public final LinearLayout layPrekidiPriSlusanjuMuzike;
    public final LinearLayout layRadioStanicaJeNestala;
    public final LinearLayout layRadioStanicaNeRadiTrenutno;
    public final TextView txtAplikacijaNeRadiuPozadini;
    public final TextView txtBackStrelicaProblemi;
    public final TextView txtKolikoAplikacijaTrosiInterneta;
    public final TextView txtPrekidiPriSlusanjuMuzike;
    public final TextView txtProblemiNaslov;
    public final TextView txtRadioStanicaJeNestala;
    public final TextView txtRadioStanicaNeRadiTrenutno;
    public final View viewSeparator1;
    public final View viewSeparator2;
    public final View viewSeparator3;
    public final View viewSeparator4;
    public final View viewSeparator5;
    public final View viewTopProblemi;

    /**
     * The arguments come in three groups (five LinearLayouts, then seven TextViews, then six
     * Views), in alphabetical order within each group. Swapping two arguments of the same type
     * still compiles, but it binds the wrong view to a field, so callers must keep this order.
     */
    public ProblemiBinding(ConstraintLayout rootView, LinearLayout layAplikacijaNeRadiuPozadini,
            LinearLayout layKolikoAplikacijaTrosiInterneta, LinearLayout layPrekidiPriSlusanjuMuzike,
            LinearLayout layRadioStanicaJeNestala, LinearLayout layRadioStanicaNeRadiTrenutno,
            TextView txtAplikacijaNeRadiuPozadini, TextView txtBackStrelicaProblemi,
            TextView txtKolikoAplikacijaTrosiInterneta, TextView txtPrekidiPriSlusanjuMuzike,
            TextView txtProblemiNaslov, TextView txtRadioStanicaJeNestala, TextView txtRadioStanicaNeRadiTrenutno,
            View viewSeparator1, View viewSeparator2, View viewSeparator3, View viewSeparator4,
            View viewSeparator5, View viewTopProblemi) {
        // There is no inflate here, so a caller must look up every view itself and pass them all
        // in.
        this.rootView = rootView;
        // Each of the five lay fields has a txt field of the same name; txtBackStrelicaProblemi
        // and txtProblemiNaslov are the two TextViews without a matching LinearLayout.
        this.layAplikacijaNeRadiuPozadini = layAplikacijaNeRadiuPozadini;
        this.layKolikoAplikacijaTrosiInterneta = layKolikoAplikacijaTrosiInterneta;
        this.layPrekidiPriSlusanjuMuzike = layPrekidiPriSlusanjuMuzike;
        this.layRadioStanicaJeNestala = layRadioStanicaJeNestala;
        this.layRadioStanicaNeRadiTrenutno = layRadioStanicaNeRadiTrenutno;
        this.txtAplikacijaNeRadiuPozadini = txtAplikacijaNeRadiuPozadini;
        this.txtBackStrelicaProblemi = txtBackStrelicaProblemi;
        this.txtKolikoAplikacijaTrosiInterneta = txtKolikoAplikacijaTrosiInterneta;
        this.txtPrekidiPriSlusanjuMuzike = txtPrekidiPriSlusanjuMuzike;
        this.txtProblemiNaslov = txtProblemiNaslov;
        this.txtRadioStanicaJeNestala = txtRadioStanicaJeNestala;
        this.txtRadioStanicaNeRadiTrenutno = txtRadioStanicaNeRadiTrenutno;
        // Five numbered separators plus viewTopProblemi make up the six plain Views.
        this.viewSeparator1 = viewSeparator1;
        this.viewSeparator2 = viewSeparator2;
        this.viewSeparator3 = viewSeparator3;
        this.viewSeparator4 = viewSeparator4;
        this.viewSeparator5 = viewSeparator5;
        this.viewTopProblemi = viewTopProblemi;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
