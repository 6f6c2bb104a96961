/*
 * Toggles whether the current station is a favorite when the player's favorite button is clicked,
 * using the shared CurrentStation fields as the source of truth. A click first swaps the button's
 * icon and spoken description. It then copies the new flag into the activity's universalStations
 * and searchStations lists, flips CurrentStation.favorite and launches a background coroutine that
 * adds or removes the stored favorite. Adding also logs a "favorit" analytics event with the
 * station's name and id; removing logs nothing. With no station chosen, the click only shows a
 * toast.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MainBinding;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.data.Providers;
import app.data.Station;
import com.solvaro.GlavniActivity;
import net.radioexpert.radio.portugal.R;

import java.util.Objects;
import common.CurrentStation;

/**
 * Holds the activity whose binding, station lists and analytics field the click reads and changes;
 * one instance serves every click on the button.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final GlavniActivity activity;

    public FavoriteToggleListener(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }

    @Override
    public final void onClick(View view) {
        GlavniActivity glavniActivity = this.activity;
        Intrinsics.checkNotNullParameter(glavniActivity, "this$0");
        // A station id of 0 or below counts as no selection, so control falls through to the toast
        // at the end; for example, stationId 0 shows the message and changes nothing.
        if (CurrentStation.stationId > 0) {
            // The flag is read before anything changes, so a true value means this click removes
            // the favorite, and the branch returns before reaching the add code below.
            if (CurrentStation.favorite) {
                // Binding is null before the activity sets it up; the Kotlin helper then throws,
                // and this first check fails before any view or list has changed.
                MainBinding mainBinding = glavniActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon and description change first, so the button shows the new state at
                // once, before the database work starts.
                mainBinding.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_no_icon);
                MainBinding mainBinding2 = glavniActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding2.imgFavoritPlayer.setContentDescription(Providers.getTranslateDatabase().translate("dugme_dodaj_stanicu_u_favorite"));
                MainBinding mainBinding3 = glavniActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // universalStations gets the new flag only while layUniverzalna is visible; otherwise
                // its entries keep their old flag.
                if (mainBinding3.layUniverzalna.getVisibility() == View.VISIBLE) {
                    // The loop stops at the first station whose id matches, so a later duplicate
                    // id in the same list keeps its old flag; no adapter is notified for this
                    // list.
                    int size = glavniActivity.universalStations.size();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= size) {
                            break;
                        }
						Station station = glavniActivity.universalStations.get(i2);
						int i3 = i2 + 1;
                        if (station.id == CurrentStation.stationId) {
                            glavniActivity.universalStations.get(i2).favorite = false;
                            break;
                        }
						i2 = i3;
                    }
                }
                // Search results get the flag too. The rvPretraga adapter is called only when a
                // matching search entry is found.
                if (!glavniActivity.searchStations.isEmpty()) {
                    int size2 = glavniActivity.searchStations.size();
					int i2 = 0;
					while (true) {
						if (i2 >= size2) {
							break;
						}
						Station station = glavniActivity.searchStations.get(i2);
						int i3 = i2 + 1;
                        if (station.id == CurrentStation.stationId) {
                            glavniActivity.searchStations.get(i2).favorite = false;
                            MainBinding mainBinding4 = glavniActivity.binding;
                            if (mainBinding4 != null) {
                                RecyclerView.Adapter adapter = mainBinding4.rvPretraga.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            break;
                        } else {
							i2 = i3;
						}
                    }
                }
                // The shared flag flips only after both lists are updated and before the coroutine
                // starts, so a second click right after this one sees false and takes the add
                // branch.
                CurrentStation.favorite = false;
                // A new IO-dispatcher scope is created for each click, so the removal runs off the
                // main thread and is not tied to the activity's lifecycle; the click returns
                // without waiting.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveFavoriteCoroutineKt.removeFavoriteCoroutine(glavniActivity, continuation));
                return;
            }
            // Reached only when a station is selected and not yet a favorite; the steps match the
            // removal branch but use the yes icon and a true flag.
            MainBinding mainBinding5 = glavniActivity.binding;
            if (mainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainBinding5.imgFavoritPlayer.setImageResource(R.drawable.player_favorites_yes_icon);
            MainBinding mainBinding6 = glavniActivity.binding;
            if (mainBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mainBinding6.imgFavoritPlayer.setContentDescription(Providers.getTranslateDatabase().translate("dugme_izbaci_stanicu_iz_favorita"));
            MainBinding mainBinding7 = glavniActivity.binding;
            if (mainBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (mainBinding7.layUniverzalna.getVisibility() == View.VISIBLE) {
                int size3 = glavniActivity.universalStations.size();
				int i2 = 0;
				while (true) {
					if (i2 >= size3) {
						break;
					}
					Station station = glavniActivity.universalStations.get(i2);
					int i3 = i2 + 1;
                    if (station.id == CurrentStation.stationId) {
                        glavniActivity.universalStations.get(i2).favorite = true;
                        break;
                    }
					i2 = i3;
                }
            }
            if (!glavniActivity.searchStations.isEmpty()) {
                int size4 = glavniActivity.searchStations.size();
				int i2 = 0;
				while (true) {
					if (i2 >= size4) {
						break;
					}
					Station station = glavniActivity.searchStations.get(i2);
					int i3 = i2 + 1;
                    if (station.id == CurrentStation.stationId) {
                        glavniActivity.searchStations.get(i2).favorite = true;
                        MainBinding mainBinding8 = glavniActivity.binding;
                        if (mainBinding8 != null) {
                            RecyclerView.Adapter adapter2 = mainBinding8.rvPretraga.getAdapter();
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        break;
                    } else {
						i2 = i3;
                    }
                }
            }
            // The bundle carries the station name and the id as a string; for example, id 42 is
            // sent as "42".
            Bundle bundle = new Bundle();
            bundle.putString("ime_stanice", CurrentStation.stationName);
            bundle.putString("id_stanice", String.valueOf(CurrentStation.stationId));
            // Throws NullPointerException when the activity's analytics field is null, which stops
            // the click before the flag flips and the add coroutine starts; the event itself is
            // sent through Providers.getAnalytics().
            Objects.requireNonNull(glavniActivity.analytics);
            Providers.getAnalytics().logEvent("favorit", bundle);
            CurrentStation.favorite = true;
            // Like the removal, the insert runs in a fresh IO scope, and the click does not wait
            // for it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddFavoriteCoroutineKt.addFavoriteCoroutine(glavniActivity, continuation));
            return;
        }
        // Shows the translated text for key niste_izabrali_radio_stanicu for the long toast
        // duration.
        Toast.makeText(glavniActivity, Providers.getTranslateDatabase().translate("niste_izabrali_radio_stanicu"), Toast.LENGTH_LONG).show();
    }
}
