// Stand-in for QuickSDK: the order that the game asks the channel to bill.
package com.quicksdk.entity;

public class OrderInfo
{
	private String goodsID, goodsName, goodsDesc, quantifier, cpOrderID, callbackUrl, extrasParams;
	private int price, amount, count;

	public void setGoodsID(String goodsID)
	{
		this.goodsID = goodsID;
	}

	public void setGoodsName(String goodsName)
	{
		this.goodsName = goodsName;
	}

	public void setGoodsDesc(String goodsDesc)
	{
		this.goodsDesc = goodsDesc;
	}

	public void setQuantifier(String quantifier)
	{
		this.quantifier = quantifier;
	}

	public void setCpOrderID(String cpOrderID)
	{
		this.cpOrderID = cpOrderID;
	}

	public void setCallbackUrl(String callbackUrl)
	{
		this.callbackUrl = callbackUrl;
	}

	public void setExtrasParams(String extrasParams)
	{
		this.extrasParams = extrasParams;
	}

	public void setPrice(int price)
	{
		this.price = price;
	}

	public void setAmount(int amount)
	{
		this.amount = amount;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public String getCpOrderID()
	{
		return cpOrderID;
	}

	@Override
	public String toString()
	{
		return "goodsID=" + goodsID + " goodsName=" + goodsName + " goodsDesc=" + goodsDesc + " quantifier=" + quantifier
			+ " cpOrderID=" + cpOrderID + " callbackUrl=" + callbackUrl + " extrasParams=" + extrasParams
			+ " price=" + price + " amount=" + amount + " count=" + count;
	}
}
