// STAND-IN: written for S-C-GUI from its calls; not the Bukkit API, only the members the plugin uses.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * A stack of one material. getItemMeta returns a copy; setItemMeta stores a copy, enchantments
 * included, so a meta taken before addUnsafeEnchantment drops the enchantment when set back.
 */
public class ItemStack {
	private final int typeId;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), amount, damage);
	}

	public ItemStack(int type) {
		this(type, 1);
	}

	public ItemStack(int type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int type, int amount, short damage) {
		this.typeId = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemStack(ItemStack stack) {
		this(stack.typeId, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	/** Null when the numeric id has no Material constant in the stand-in. */
	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		return new MaterialData(getType(), (byte) durability);
	}

	public void setData(MaterialData data) {
		if (data != null && data.getItemType() == getType()) {
			durability = data.getData();
		}
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null || itemMeta.isEmpty() ? null : itemMeta.copy();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		ItemMeta m = getItemMeta();
		m.getEnchants().put(ench, level);
		setItemMeta(m);
	}

	/** Same material, data value and meta; the amount may differ. */
	public boolean isSimilar(ItemStack other) {
		return other != null && other.typeId == typeId && other.durability == durability
				&& getItemMeta().equals(other.getItemMeta());
	}

	@Override
	public String toString() {
		Material type = getType();
		StringBuilder s = new StringBuilder(type == null ? "#" + typeId : type.name());
		s.append(':').append(durability).append(" x").append(amount);
		if (meta != null) {
			if (meta.hasDisplayName()) {
				s.append(" \"").append(meta.getDisplayName()).append('"');
			}
			if (meta.getLore() != null) {
				s.append(" lore=").append(meta.getLore());
			}
			if (!meta.getEnchants().isEmpty()) {
				s.append(" ench=").append(meta.getEnchants());
			}
		}
		return s.toString();
	}
}
