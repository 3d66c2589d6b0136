// Stand-in for the VPN SDK (not served by any registry): a country of the server list.
package com.anchorfree.hydrasdk.api.data;

public class Country {
    private final String country;
    private final int servers;

    public Country(String country, int servers) {
        this.country = country;
        this.servers = servers;
    }

    public String getCountry() {
        return country;
    }

    public int getServers() {
        return servers;
    }
}
