<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/WEB-INF/tinyseal.tld" prefix="ts" %>
<%-- A demo certificate made with keytool: CN=蓝山数码集团服务中心, GIVENNAME=王小明 --%>
<% String demoCert = "MIIB1jCCAX2gAwIBAgIJAONMKbootb9SMAoGCCqGSM49BAMCMDsxCzAJBgNVBAYTAkNOMREwDwYDVQQKEwhUZWxsYWZlbjEZMBcGA1UEAxMQVGVsbGFmZW4gRGVtbyBDQTAgFw0yNjEyMTgwMzM2MThaGA8yMTI2MTEyNDAzMzYxOFowYTELMAkGA1UEBhMCQ04xFTATBgNVBAoMDOiTneWxseaVsOeggTESMBAGA1UEKgwJ546L5bCP5piOMScwJQYDVQQDDB7ok53lsbHmlbDnoIHpm4blm6LmnI3liqHkuK3lv4MwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAART+/rejBaIsdkeEkMrqaL2zGo1IRorn3v0GIx4zl1q6gFNz1YO/DPzreBIKrLt17PMioDaVIIl/UwvMZOXbZYUo0IwQDAdBgNVHQ4EFgQUjnG3f5dD5UllEL0+qyo9HwYyILQwHwYDVR0jBBgwFoAUhUTd//XuzJZNka6ZvJE0DeVxDh8wCgYIKoZIzj0EAwIDRwAwRAIgVMcM6D4XsKNghFNYOkHHKTEcqDkGNMluzGqEmdnmP+oCIB3+C0Le8xTdk0mKuJ6OSN9ILbofFsWIjCPXNXBhIxyA"; %>
<!DOCTYPE html>
<html>
<head><title>TinySeal</title></head>
<body>
<ts:seal id="valid" cert="<%= demoCert %>" verify="Valid" verifyType="Mark" width="200" height="200"/>
<ts:seal id="invalid" cert="<%= demoCert %>" verify="InValid" verifyType="Mark" width="200" height="200"/>
<ts:seal id="unknow" cert="<%= demoCert %>" verify="Unknow" verifyType="Color" width="200" height="200"/>
</body>
</html>
