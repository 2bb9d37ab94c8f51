// Stand-in for QuickSDK: the player's role that the game reports to the channel.
package com.quicksdk.entity;

public class GameRoleInfo
{
	private String serverID, serverName, gameRoleID, gameRoleName, gameUserLevel, gameBalance, vipLevel, partyName;

	public void setServerID(String serverID)
	{
		this.serverID = serverID;
	}

	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	public void setGameRoleID(String gameRoleID)
	{
		this.gameRoleID = gameRoleID;
	}

	public void setGameRoleName(String gameRoleName)
	{
		this.gameRoleName = gameRoleName;
	}

	public void setGameUserLevel(String gameUserLevel)
	{
		this.gameUserLevel = gameUserLevel;
	}

	public void setGameBalance(String gameBalance)
	{
		this.gameBalance = gameBalance;
	}

	public void setVipLevel(String vipLevel)
	{
		this.vipLevel = vipLevel;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	@Override
	public String toString()
	{
		return "serverID=" + serverID + " serverName=" + serverName + " gameRoleID=" + gameRoleID + " gameRoleName=" + gameRoleName
			+ " gameUserLevel=" + gameUserLevel + " gameBalance=" + gameBalance + " vipLevel=" + vipLevel + " partyName=" + partyName;
	}
}
