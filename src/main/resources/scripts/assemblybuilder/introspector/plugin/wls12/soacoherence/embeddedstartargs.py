# embeddedstartargs.py: sets a server's start arguments. Arguments: server name, start arguments.
import sys
serverName = sys.argv[1]
edit()
startEdit()
cd('/Servers/' + serverName + '/ServerStart/' + serverName)
set('Arguments', sys.argv[2])
save()
activate()
