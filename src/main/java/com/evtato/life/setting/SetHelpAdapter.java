/*
 * Renders the help page's items as grouped list rows, where an empty item marks a gap between
 * groups. Each row is inflated fresh, titled with its item, and given a first, middle, last or
 * single background from whether its neighbours are empty.
 */
package com.evtato.life.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtato.life.R;

final class SetHelpAdapter extends BaseAdapter
{

	
	/** 帮助页面引用 */
	private final SetHelp help;
	
	/**
	 * 将适配器与帮助页面绑定
	 * 
	 * @param help 帮助页面引用
	 */
	SetHelpAdapter(SetHelp help)
	{
		this.help=help;
	}
	
	@Override
	public int getCount()
	{
		return this.help.items.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return this.help.items.get(position);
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
				.inflate(this.help.getApplicationContext(), R.layout.setindex_item, null);
		TextView textTitle=(TextView)linear.findViewById(R.id.tv_setindex_title);
		TextView textIcon=(TextView)linear.findViewById(R.id.tv_setindex_icon);
		//设置背景样式
		if(position==0)
		{
			// Position 0 is drawn as first unless the next item is empty; the size check stops a
			// one-item list reading past the end, so that list gets the first background.
			if(position+1>=this.help.items.size() ||
					!this.help.items.get(position+1).equals(""))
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
			if(this.help.items.get(position-1).equals(""))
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
			// Example: for items A, empty, B, C, position 2 has an empty item before it and C
			// after, so it gets item_first; the check on the row's own item runs only after the
			// three neighbour checks.
			if(this.help.items.get(position-1).equals("") &&
					this.help.items.get(position+1).equals(""))
			{
				//只有一个选项
				linear.setBackgroundResource(R.drawable.item_one);
			}
			else if(this.help.items.get(position-1).equals(""))
			{
				//第一个选项
				linear.setBackgroundResource(R.drawable.item_first);
			}
			else if(this.help.items.get(position+1).equals(""))
			{
				//最后一个选项
				linear.setBackgroundResource(R.drawable.item_last);
			}
			else if(this.help.items.get(position).equals(""))
			{
				//说明项
				linear.setBackgroundDrawable(null);
				// A gap row drops its background and icon text so it reads as space between
				// groups.
				textIcon.setText("");
			}
			else
			{
				//中间选项
				linear.setBackgroundResource(R.drawable.item_mid);
			}
		}
		//设置文本标题
		textTitle.setText(this.help.items.get(position));
		return linear;
	}

}
