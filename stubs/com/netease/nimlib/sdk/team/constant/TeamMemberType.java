// Stands in for the NetEase NIM SDK (com.netease.nimlib.sdk): a team member's role.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal,
    Owner,
    Manager
}
