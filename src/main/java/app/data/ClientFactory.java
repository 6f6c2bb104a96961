package app.data;

import com.solvaro.ostalo.ServisPlayer;

import check.Checks;

import media.DefaultStreamSource;
import media.HttpStreamSource;
import media.StreamSource;

import ui.FragmentFavoritiBinding;

public final class ClientFactory implements StreamSource.Factory {

    public final ServisPlayer service;

    public ClientFactory(ServisPlayer servisPlayer) {
        this.service = servisPlayer;
    }

    @Override
    public final StreamSource createClient() {
        ServisPlayer servisPlayer = this.service;
        ServisPlayer.Companion companion = ServisPlayer.companion;
        // Fails at once if the constructor received a null service.
        Checks.checkNotNullParameter(servisPlayer, "this$0");
        FragmentFavoritiBinding fragmentFavoritiBinding = new FragmentFavoritiBinding(1);
        HttpStreamSource httpSource = new HttpStreamSource("RadioExpertNet/1.0 (Linux;Android 13.0)", 8000, 8000, true, fragmentFavoritiBinding);
        return new DefaultStreamSource(servisPlayer, httpSource);
    }
}
