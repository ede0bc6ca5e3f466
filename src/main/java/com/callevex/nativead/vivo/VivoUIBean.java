package com.callevex.nativead.vivo;

import android.graphics.Bitmap;

import com.android.tools.ir.runtime.IncrementalChange;
import com.android.tools.ir.runtime.InstantReloadException;

public class VivoUIBean {
	public int getAppStatus() {
		IncrementalChange change = $change;
		return change != null ? ((Number)change._access$dispatch("getAppStatus.()I", new Object[]{this})).intValue(): this.appStatus;
	}

	public void setAppStatus(int appStatus) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setAppStatus.(I)V", new Object[]{this, Integer.valueOf(appStatus)});
		} else {
			this.appStatus = appStatus;
		}
	}

	public int getType() {
		IncrementalChange change = $change;
		return change != null ? ((Number)change._access$dispatch("getType.()I", new Object[]{this})).intValue(): this.type;
	}

	public void setType(int type) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setType.(I)V", new Object[]{this, Integer.valueOf(type)});
		} else {
			this.type = type;
		}
	}

	public static transient volatile IncrementalChange $change;
	public static final long serialVersionUID = 3112641604676591139L;
	private int type;
	private int appStatus;
	private String iconUrl;
	private String title;
	private String imgUrl;
	private Bitmap logo;
	private String desc;

	public VivoUIBean(String iconUrl, String title, String imgUrl, Bitmap logo, String desc) {
		init$0(iconUrl, title, imgUrl, logo, desc);
	}

	VivoUIBean(Object[] os, InstantReloadException e) {
		init$args(os);
	}

	private void init$0(String iconUrl, String title, String imgUrl, Bitmap logo, String desc) {
		IncrementalChange change = $change;
		if(change != null) {
			Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/callevex/nativead/vivo/VivoUIBean;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/graphics/Bitmap;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, iconUrl, title, imgUrl, logo, desc, new Object[0]});
			Object[] bodyArgs = (Object[])args[0];
			this.init$args(args);
			bodyArgs[0] = this;
			change._access$dispatch("init$body.(Lcom/callevex/nativead/vivo/VivoUIBean;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Landroid/graphics/Bitmap;Ljava/lang/String;[Ljava/lang/Object;)V", bodyArgs);
		} else {
			this.iconUrl = iconUrl;
			this.title = title;
			this.imgUrl = imgUrl;
			this.logo = logo;
			this.desc = desc;
		}
	}

	public String getIconUrl() {
		IncrementalChange change = $change;
		return change != null ? (String)change._access$dispatch("getIconUrl.()Ljava/lang/String;", new Object[]{this}): this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setIconUrl.(Ljava/lang/String;)V", new Object[]{this, iconUrl});
		} else {
			this.iconUrl = iconUrl;
		}
	}

	public String getTitle() {
		IncrementalChange change = $change;
		return change != null ? (String)change._access$dispatch("getTitle.()Ljava/lang/String;", new Object[]{this}): this.title;
	}

	public void setTitle(String title) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setTitle.(Ljava/lang/String;)V", new Object[]{this, title});
		} else {
			this.title = title;
		}
	}

	public String getImgUrl() {
		IncrementalChange change = $change;
		return change != null ? (String)change._access$dispatch("getImgUrl.()Ljava/lang/String;", new Object[]{this}): this.imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setImgUrl.(Ljava/lang/String;)V", new Object[]{this, imgUrl});
		} else {
			this.imgUrl = imgUrl;
		}
	}

	public Bitmap getLogo() {
		IncrementalChange change = $change;
		return change != null ? (Bitmap)change._access$dispatch("getLogo.()Landroid/graphics/Bitmap;", new Object[]{this}): this.logo;
	}

	public void setLogo(Bitmap logo) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setLogo.(Landroid/graphics/Bitmap;)V", new Object[]{this, logo});
		} else {
			this.logo = logo;
		}
	}

	public String getDesc() {
		IncrementalChange change = $change;
		return change != null ? (String)change._access$dispatch("getDesc.()Ljava/lang/String;", new Object[]{this}): this.desc;
	}

	public void setDesc(String desc) {
		IncrementalChange change = $change;
		if(change != null) {
			change._access$dispatch("setDesc.(Ljava/lang/String;)V", new Object[]{this, desc});
		} else {
			this.desc = desc;
		}
	}

	private void init$args(Object[] os) {
		String constructor = (String)os[1];
		switch(constructor.hashCode()) {
			case -1968665286:
				break;
			case 811330760:
				this.init$0((String)os[2], (String)os[3], (String)os[4], (Bitmap)os[5], (String)os[6]);
				break;
			default:
				throw rethrow$(new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{constructor, Integer.valueOf(constructor.hashCode()), "com/callevex/nativead/vivo/VivoUIBean"})));
		}
	}

	public static Object access$super(VivoUIBean bean, String method, Object... args) {
		try {
			Object result;
			switch(method.hashCode()) {
				case -2128160755:
					result = bean.super$toString();
					break;
				case -1554832987:
					bean.super$finalize();
					result = null;
					break;
				case -1021472056:
					bean.super$wait(((Number)args[0]).longValue());
					result = null;
					break;
				case 201261558:
					result = bean.super$getClass();
					break;
				case 1403628309:
					result = Integer.valueOf(bean.super$hashCode());
					break;
				case 1814730534:
					result = Boolean.valueOf(bean.super$equals(args[0]));
					break;
				case 2025021518:
					result = bean.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{method, Integer.valueOf(method.hashCode()), "com/callevex/nativead/vivo/VivoUIBean"}));
			}
			return result;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	// 不声明受检异常直接抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$wait(long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private boolean super$equals(Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
