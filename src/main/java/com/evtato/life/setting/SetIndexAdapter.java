/*
 * Renders the settings index items as grouped list rows, where an empty item marks a gap between
 * groups. Each row is inflated fresh, titled with its item, and given a first, middle, last or
 * single background from whether its neighbours are empty.
 */
package com.evtato.life.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

final class SetIndexAdapter extends BaseAdapter
{

	
	/** 首页引用 */
	private final SetIndex index;
	
	/**
	 * 将适配器与设置首页绑定
	 * 
	 * @param setIndex 首页引用
	 */
	SetIndexAdapter(SetIndex setIndex)
	{
		this.index=setIndex;
	}
	
	@Override
	public int getCount()
	{
		return this.index.items.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return this.index.items.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View linear=View
				.inflate(this.index.getApplicationContext(), R.layout.setindex_item, null);
		TextView textTitle=(TextView)linear.findViewById(R.id.tv_setindex_title);
		TextView textIcon=(TextView)linear.findViewById(R.id.tv_setindex_icon);
		//设置背景样式
		if(position==0)
		{
			// Position 0 is drawn as first unless the next item is empty; the size check stops a
			// one-item list reading past the end, so that list gets the first background.
			if(position+1>=this.index.items.size() ||
					!this.index.items.get(position+1).equals(""))
			{
				//第一个选项
				linear.setBackgroundResource(R.drawable.item_first);
			}
			else
			{
				//只有一个选项
				linear.setBackgroundResource(R.drawable.item_one);
			}
		}
		else if(position==this.getCount()-1)
		{
			if(this.index.items.get(position-1).equals(""))
			{
				//只有一个选项
				linear.setBackgroundResource(R.drawable.item_one);
			}
			else
			{
				//最后一个选项
				linear.setBackgroundResource(R.drawable.item_last);
			}
		}
		else
		{
			// Example: for items A, B, empty, D, position 1 has A before it and an empty item
			// after, so it gets item_last; the check on the row's own item runs only after the
			// three neighbour checks.
			if(this.index.items.get(position-1).equals("") &&
					this.index.items.get(position+1).equals(""))
			{
				//只有一个选项
				linear.setBackgroundResource(R.drawable.item_one);
			}
			else if(this.index.items.get(position-1).equals(""))
			{
				//第一个选项
				linear.setBackgroundResource(R.drawable.item_first);
			}
			else if(this.index.items.get(position+1).equals(""))
			{
				//最后一个选项
				linear.setBackgroundResource(R.drawable.item_last);
			}
			else if(this.index.items.get(position).equals(""))
			{
				//说明项
				linear.setBackgroundDrawable(null);
				// Unlike the matching branch in SetHelpAdapter, this gap row also has clickable
				// turned off.
				linear.setClickable(false);
				textIcon.setText("");
			}
			else
			{
				//中间选项
				linear.setBackgroundResource(R.drawable.item_mid);
			}
		}
		//设置文本标题
		textTitle.setText(this.index.items.get(position));
		return linear;
	}

}
