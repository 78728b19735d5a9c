/*
 * Carries one scan record: its type, content, favorite flag and create time text, as filled in by
 * HistoryRowMapper. Equality and hashing go by content alone, so two records with different ids
 * but the same code count as equal in lists and sets.
 */
package cn.norrotia.barcode.model;

import java.io.Serializable;

public class HistoryItem extends Entity implements Serializable {
	private BarcodeType type = BarcodeType.TYPE_TEXT;
	private String content = "";
	private boolean favorite = false;
	private String createTime;

	public BarcodeType getType() {
		return type;
	}

	public void setType(BarcodeType type) {
		this.type = type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getContent() {
		return content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public String getCreateTime() {
		return createTime;
	}

	@Override
	public boolean equals(Object o) {
		// String.valueOf turns a null content into "null", so equals and hashCode do not throw on
		// it.
		return o instanceof HistoryItem ? String.valueOf(((HistoryItem) o).getContent()).equals(String.valueOf(getContent())) : super.equals(o);
	}

	@Override
	public int hashCode() {
		return String.valueOf(getContent()).hashCode();
	}

	@Override
	public String toString() {
		return "类型:" + type + "内容:" + content + "是否收藏:" + favorite + "创建时间:" + createTime;
	}
}
