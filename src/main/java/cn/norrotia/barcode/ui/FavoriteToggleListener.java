/*
 * Flips the detail barcode's favorite flag and saves it through the DAO by id. The icon then shows
 * image level 1 for a favorite and 0 otherwise.
 */
package cn.norrotia.barcode.ui;

import android.view.View;

class FavoriteToggleListener implements View.OnClickListener {
	final DetailActivity activity;

	FavoriteToggleListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		boolean favorite = !this.activity.barcode.isFavorite();
		this.activity.barcode.setFavorite(favorite);
		this.activity.barcodeDao.updateFavorite(this.activity.barcode.getId(), favorite);

		this.activity.favoriteIcon.setImageLevel(this.activity.barcode.isFavorite() ? 1 : 0);
	}
}
