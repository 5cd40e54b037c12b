/*
 * Routes clicks from rows of several RecyclerView adapters according to kind. Album and
 * video-album rows open a popup menu anchored on the row's more-image view, and language rows
 * become the single selected language. Each instance keeps the adapter, holder and row position,
 * so the menu and dismiss listeners built with this can reach the clicked row. Every menu case
 * runs the same steps in order: call Glob.update_lang on the adapter's activity, build a
 * GalleryItemBinding, inflate menu_album_adapter into it, set the add_to_private item's visibility
 * by SDK level, attach a menu listener, set AppOpenManagerAds.check_ShowingAd, then show the
 * popup.
 */
package com.raldarel.gallery.photomanager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.raldarel.gallery.photomanager.Activityy.LanguageActivity;
import com.raldarel.gallery.photomanager.ModelClass.LanguageModel;
import com.raldarel.gallery.photomanager.ads.AppOpenManagerAds;
import com.raldarel.gallery.photomanager.utilsClasses.Glob;

import java.util.Iterator;
import java.util.List;

public final class AdapterHolder implements View.OnClickListener {
    /**
     * The caller must pass an adapter and a holder whose types match kind, because onClick casts
     * both to the classes that kind expects.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final Object holder;
    public final int kind;
    /**
     * Row index captured when the listener is created. Only kind 2 reads it, as a direct index
     * into the language adapter's items.
     */
    public final int position;


    /**
     * The arguments come in the order adapter, holder, position, kind, which differs from the
     * order the fields are assigned.
     */
    public AdapterHolder(androidx.recyclerview.widget.RecyclerView.Adapter host, Object holder, int position, int kind) {
        this.kind = kind;
        this.adapter = host;
        this.holder = holder;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        Object holder = this.holder;
        int kind = this.kind;
        androidx.recyclerview.widget.RecyclerView.Adapter host = this.adapter;
        // kind selects which adapter and row type this listener was created for
        switch (kind) {
            // Kind 0 is an album adapter row bound through AlbumItemBinding, and its menu clicks
            // go to MenuActionHandler with that handler's kind 4.
            case 0:
                AlbumListAdapter adapter = ((AlbumListAdapter) host);
                Glob.update_lang(adapter.activity);
                ImageView imageView = ((AlbumItemBinding) holder).moreImage;
                Activity context = adapter.activity;
                // The binding pairs the activity with the row's more-image view. Its anchor field
                // is used as the Menu below, and its popupHelper as the PopupMenuHelper.
                GalleryItemBinding galleryBinding = new GalleryItemBinding((Context) context, imageView, null);
                new MenuInflaterHelper((Context) galleryBinding.context).inflate(R.menu.menu_album_adapter, (Menu) galleryBinding.anchor);
                MenuItem item = ((Menu) galleryBinding.anchor).findItem(R.id.add_to_private);
                int i = Build.VERSION.SDK_INT;
                // add_to_private is visible only on API R (30) and above. For example, SDK 29
                // hides it and SDK 30 shows it.
                if (i < Build.VERSION_CODES.R) {
                    item.setVisible(false);
                } else {
                    item.setVisible(true);
                }
                // The handler receives this instance, so its branch can read the adapter, holder
                // and position of the clicked row.
                MenuActionHandler listener = new MenuActionHandler(this, 4);
                galleryBinding.menuListener = listener;
                AppOpenManagerAds.check_ShowingAd = true;
                PopupMenuHelper popup = (PopupMenuHelper) galleryBinding.popupHelper;
                boolean showed = false;
                // A popup that is already showing counts as shown. Otherwise it is shown only when
                // it has an anchor view, at offset 0,0.
                if (!popup.isShowing()) {
                    if (popup.anchorView != null) {
                        popup.show(0, 0, false, false);
                        showed = true;
                    }
                } else {
                    showed = true;
                }
                // Reached only when the popup was not showing and had no anchor view.
                if (!showed) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            // Kind 1 runs the same menu flow for an AlbumListItemBinding row of the album adapter,
            // with DispatchingListener kind 6 as the menu listener.
            case 1:
                AlbumListAdapter adapter2 = ((AlbumListAdapter) host);
                Glob.update_lang(adapter2.activity);
                ImageView imageView2 = ((AlbumListItemBinding) holder).moreImage;
                Activity activity2 = adapter2.activity;
                GalleryItemBinding binding = new GalleryItemBinding((Context) activity2, imageView2, null);
                new MenuInflaterHelper((Context) binding.context).inflate(R.menu.menu_album_adapter, (Menu) binding.anchor);
                MenuItem item2 = ((Menu) binding.anchor).findItem(R.id.add_to_private);
                int i2 = Build.VERSION.SDK_INT;
                if (i2 < Build.VERSION_CODES.R) {
                    item2.setVisible(false);
                } else {
                    item2.setVisible(true);
                }
                DispatchingListener listener2 = new DispatchingListener(this, 6);
                binding.menuListener = listener2;
                AppOpenManagerAds.check_ShowingAd = true;
                PopupMenuHelper popup2 = (PopupMenuHelper) binding.popupHelper;
                boolean showed2 = false;
                if (!popup2.isShowing()) {
                    if (popup2.anchorView != null) {
                        popup2.show(0, 0, false, false);
                        showed2 = true;
                    }
                } else {
                    showed2 = true;
                }
                if (!showed2) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            // Kind 2 is a language row: its radio button is checked directly, then the model flags
            // are rebuilt to match.
            case 2:
                try {
                    // LanguageActivity's endedAt view is made visible only if it exists and is
                    // INVISIBLE. A GONE or VISIBLE view is left as it is.
                    if (LanguageActivity.activityInstance.binding.endedAt != null && ((ImageView) LanguageActivity.activityInstance.binding.endedAt).getVisibility() == View.INVISIBLE) {
                        ((ImageView) LanguageActivity.activityInstance.binding.endedAt).setVisibility(View.VISIBLE);
                    }
                    GalleryViewHolder languageViewHolder = (GalleryViewHolder) holder;

                    ((RadioButton) languageViewHolder.binding.rbSelected).setChecked(true);
                    LanguageAdapter languageAdapter = (LanguageAdapter) host;
                    // Clearing every flag before setting the one at position leaves exactly one
                    // selected item, even if several were set before. For example, position 2 ends
                    // with only items[2] selected.
                    Iterator it = languageAdapter.items.iterator();
                    while (it.hasNext()) {
                        ((LanguageModel) it.next()).setLangSelect(false);
                    }
                    List items = languageAdapter.items;
                    ((LanguageModel) items.get(position)).setLangSelect(true);
                    // A full rebind lets every row redraw its radio button from the updated flags.
                    languageAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                return;
            // Kind 3 is a video album row bound through AlbumItemBinding, with DispatchingListener
            // kind 7 as the menu listener.
            case 3:
                VideoAlbumAdapter adapter3 = ((VideoAlbumAdapter) host);
                Glob.update_lang(adapter3.activity);
                ImageView imageView3 = ((AlbumItemBinding) holder).moreImage;
                Activity activity3 = adapter3.activity;
                GalleryItemBinding galleryBinding3 = new GalleryItemBinding((Context) activity3, imageView3, null);
                new MenuInflaterHelper((Context) galleryBinding3.context).inflate(R.menu.menu_album_adapter, (Menu) galleryBinding3.anchor);
                MenuItem item3 = ((Menu) galleryBinding3.anchor).findItem(R.id.add_to_private);
                int i3 = Build.VERSION.SDK_INT;
                if (i3 < Build.VERSION_CODES.R) {
                    item3.setVisible(false);
                } else {
                    item3.setVisible(true);
                }
                DispatchingListener listener3 = new DispatchingListener(this, 7);
                galleryBinding3.menuListener = listener3;
                AppOpenManagerAds.check_ShowingAd = true;
                PopupMenuHelper popup3 = (PopupMenuHelper) galleryBinding3.popupHelper;
                boolean showed3 = false;
                if (!popup3.isShowing()) {
                    if (popup3.anchorView != null) {
                        popup3.show(0, 0, false, false);
                        showed3 = true;
                    }
                } else {
                    showed3 = true;
                }
                if (!showed3) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                // Unlike kinds 0 and 1, this case also attaches a dismiss listener, assigned after
                // the popup has been shown.
                RefreshListener dismissListener = new RefreshListener(this, 7);
                galleryBinding3.dismissListener = dismissListener;
                return;
            // Any other kind is a video album row held as an ItemViewHolder, with
            // MenuActionHandler kind 6 for menu items and DispatchingListener kind 8 on dismiss.
            default:
                VideoAlbumAdapter adapter4 = ((VideoAlbumAdapter) host);
                Glob.update_lang(adapter4.activity);
                ImageView imageView4 = ((ItemViewHolder) holder).moreImage;
                Activity activity4 = adapter4.activity;
                GalleryItemBinding galleryBinding4 = new GalleryItemBinding((Context) activity4, imageView4, null);
                new MenuInflaterHelper((Context) galleryBinding4.context).inflate(R.menu.menu_album_adapter, (Menu) galleryBinding4.anchor);
                MenuItem item4 = ((Menu) galleryBinding4.anchor).findItem(R.id.add_to_private);
                int i4 = Build.VERSION.SDK_INT;
                if (i4 < Build.VERSION_CODES.R) {
                    item4.setVisible(false);
                } else {
                    item4.setVisible(true);
                }
                MenuActionHandler listener4 = new MenuActionHandler(this, 6);
                galleryBinding4.menuListener = listener4;
                AppOpenManagerAds.check_ShowingAd = true;
                PopupMenuHelper popup4 = (PopupMenuHelper) galleryBinding4.popupHelper;
                boolean showed4 = false;
                if (!popup4.isShowing()) {
                    if (popup4.anchorView != null) {
                        popup4.show(0, 0, false, false);
                        showed4 = true;
                    }
                } else {
                    showed4 = true;
                }
                if (!showed4) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                DispatchingListener dismissListener2 = new DispatchingListener(this, 8);
                galleryBinding4.dismissListener = dismissListener2;
                return;
        }
    }
}
