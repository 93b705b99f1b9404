/*
 * Keeps an adapter's items in one ArrayList it owns and reports count, items and ids from that
 * list. Each setter or mutator changes the list and then calls notifyDataSetChanged so the
 * attached view redraws. Subclasses supply getView and use the inflater and context that the
 * Context constructors set up.
 */
package com.yy.android.yyedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 所有适配器基类抽象父类，泛型T是item或者group对应的数据类型
 * 
 */
public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
	protected LayoutInflater inflater;

	protected ArrayList<T> data = new ArrayList<T>();
	
	public Context context;

	public AbstractBaseAdapter(Context context) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}
	
	/**
	 * Fills the data without a Context, so inflater and context stay null when this constructor is
	 * used.
	 */
	public AbstractBaseAdapter(T[] datas) {
    	setData(datas);
    }

	/**
	 * Runs the Context constructor first so the inflater exists before setData notifies.
	 */
	public AbstractBaseAdapter(Context context, List<T> data) {
		this(context);
		setData(data);
	}
	/**
	 * 设置数据和重置
	 * @param data
	 */
	public void setData(List<T> data) {
		// Replaces the contents rather than merging, and a null list leaves the adapter empty.
		// Because the items are copied in, later changes to the caller's list are not seen.
		this.data.clear();
		if (data != null) {
			this.data.addAll(data);
		}
		notifyDataSetChanged();
	}
	/**
	 * 设置数据和重置
	 * @param datas
	 */
    public void setData(T[] datas) {
    	this.data.clear();
    	if (datas != null) {
    		for(T item : datas) {
    			this.data.add(item);
    		}
    	}
		notifyDataSetChanged();
    }
    /**
     * 添加数据
     * @param datas
     */
    public void addData(List<T> datas){
		if (datas != null && datas.size() > 0) {
			this.data.addAll(datas);
		}
		notifyDataSetChanged();
	}
    /**
     * 添加数据
     * @param datas
     */
	public void addData(T[] datas) {
    	if (datas != null && datas.length > 0) {
    		for(T item : datas) {
    			this.data.add(item);
    		}
    	}
		notifyDataSetChanged();
    }
	/**
	 * 添加数据
	 * @param t
	 */
	public void addData(T t) {
		if (t != null) {
			this.data.add(t);
		}
		notifyDataSetChanged();
	}
	/**
	 * 在指定位置添加数据
	 * @param index 指定的位置
	 * @param t 对象
	 */
	public void addData(int index, T t) {
		// A null item or an index outside 0..size is ignored, but the notify below still runs; an
		// index equal to size appends.
		if (index >= 0 && index <= this.data.size() && t != null) {
			this.data.add(index, t);
		}
		notifyDataSetChanged();
	}
	/**
	 * 在指定位置添加数据
	 * @param index 指定的位置
	 * @param list 对象集合
	 */
	public void addData(int index, List<T> list) {
		if (index >= 0 && index <= this.data.size() && list != null && list.size() > 0) {
			this.data.addAll(index, list);
		}
		notifyDataSetChanged();
	}
	/**
	 * 删除
	 * @param t
	 */
	public void removeData(T t) {
		if (t != null) {
			// Removes only the first element that equals t.
			this.data.remove(t);
		}
		notifyDataSetChanged();
	}
	/**
	 * 根据位置删除
	 * @param index
	 */
	public void removeData(int index) {
		if (index >= 0 && index < this.data.size()) {
			this.data.remove(index);
		}
		notifyDataSetChanged();
	}
	
	public void clearData(){
		this.data.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the backing list itself, so edits made through it do not notify the view.
	 */
	public ArrayList<T> getDatas(){
		return this.data;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions yield null instead of throwing.
		return position >= 0 && position < this.data.size() ? this.data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
