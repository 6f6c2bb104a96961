/*
 * Lets the user drag favourite rows to reorder them, swapping adapter entries as the row passes
 * others. A flag records that a move happened, and when the drag ends the new order is saved once
 * in the background.
 */
package app.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.adapters.StationAdapter;
import app.ads.SaveFavoritesCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Drag to reorder the favourites list: a row follows the finger up or down, and when it is
 * dropped after a move the new order is written to tfavorite by SaveFavoritesCoroutine.
 */
public final class DragReorderCallback extends ItemTouchHelper.SimpleCallback {
    public final StationAdapter adapter;
    private boolean moved;

    public DragReorderCallback(StationAdapter adapter) {
        // Only vertical drag is enabled and swipe directions are 0, so onSwiped is never reached.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        // A position of -1 means the holder is not bound to an adapter position, so the move is
        // refused.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // Each step swaps neighbours; dragging row 0 to row 2 gives the swaps (0,1) then (1,2).
        Collections.swap(adapter.stations, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The flag makes a drop without any move skip the save and resets it for the next drag.
        if (moved) {
            moved = false;
            // A copy is passed so later drags do not change the list being saved.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFavoritesCoroutine(new java.util.ArrayList<>(adapter.stations), null));
        }
    }
}
